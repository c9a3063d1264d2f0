package di

/** The factory handed to the creation callback of the privacy settings screen's view model, reaching its [entry]. */
class PrivacySettingsFactory(@JvmField val entry: ComponentEntry)

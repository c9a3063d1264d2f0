package di

/** The factory handed to the creation callback of the locality map screen's view model, reaching its [entry]. */
class LocalityViewModelFactory(@JvmField val entry: ComponentEntry)

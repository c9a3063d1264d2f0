package prefs

/**
 * A settings callback of the profile screen, tagged with the [kind] of setting change it stands
 * for, as the screen's other callbacks are. The screen holds one for its lifetime.
 */
class SettingsCallback(@JvmField val kind: Int)

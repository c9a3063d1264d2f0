package E8

/**
 * Turns the Crashlytics settings JSON of one settings version into [c_2] settings, with expiry
 * times taken from the clock given (the R7 settings transform).
 */
typealias e_2 = R7.SettingsTransform

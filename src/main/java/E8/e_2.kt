package E8

import com.google.firebase.crashlytics.internal.settings.Settings

/**
 * Turns the Crashlytics settings JSON of one settings version into [Settings] settings, with expiry
 * times taken from the clock given (the R7 settings transform).
 */
typealias e_2 = R7.SettingsTransform

package profile

import android.content.Context
import app.ui.model2.UserInfo
import settings.SettingsIntents

/** True while the user's profile waits for review: it is not complete yet, so it is not shown as verified. */
val UserInfo.isInReview: Boolean
    get() = !isComplete

/** Whether the version row takes taps: only while the control center, which it opens, is enabled. */
val WithProfileSections.isVersionClickable: Boolean
    get() = isControlCenterEnabled

/** Opens the app's own page of the system settings. */
object AppSettingsNavigator {
    fun openSettings(context: Context) {
        context.startActivity(SettingsIntents.create(context))
    }
}

/** Where the profile screen opens the system settings of the app. */
val ProfileFragment.settingsNavigator: AppSettingsNavigator
    get() = AppSettingsNavigator

package interactors

import dispatchers.DispatcherProvider
import preferences.NotificationPreferences

/** The profile menu's notifications entry: whether notifications are on ([preferences]); work runs on [dispatchers]. */
class NotificationInteractor(val preferences: NotificationPreferences, val dispatchers: DispatcherProvider) {

    /** Whether notifications are enabled for the app. */
    fun areNotificationsEnabled(): Boolean = preferences.areNotificationsEnabled()
}

package app.login3

import app.analytics2.AnalyticsManager
import app.auth.event.SignInStartedEvent

/** Reports the steps of a login to analytics. */
class LoginEventSource {

    /** A sign-in started; [event] tells where the login was opened from. */
    fun onSignInStarted(event: SignInStartedEvent) {
        AnalyticsManager.trackEvent(event)
    }
}

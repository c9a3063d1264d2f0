package app.login

import android.content.Context
import app.handlers.DispatchHandler

/**
 * Logger of the social login flow of the app [applicationId]: its events, such as the heartbeat
 * "fb_mobile_login_heartbeat" of a login in progress, go out through [eventLogger].
 */
class ContactAgencyViewModelFactory(context: Context, val applicationId: String?) {

    /** The app events logger the login events are written to. */
    val eventLogger = DispatchHandler(context, applicationId)
}

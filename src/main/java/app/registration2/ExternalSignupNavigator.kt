package app.registration2

import android.app.Activity
import app.web.baseUrl
import app.web.config
import utils.ContextUtils

/**
 * Sends the registration on outside the app: opens the website's signup page in a browser. The
 * registration screen uses it when its state turns to [ExternalNavigation].
 */
class ExternalSignupNavigator {

    /** Opens the signup page from [activity]; nothing happens when no browser can open it. */
    fun navigate(activity: Activity) {
        ContextUtils.openUrl(activity, baseUrl() + config.signupUrl)
    }
}

/** The navigator that takes the registration outside the app. */
internal val RegistrationFragment.navigator: ExternalSignupNavigator
    get() = ExternalSignupNavigator()

package network

import android.content.Context
import app.login2.UserManager
import appstate.ContextCallback
import screens.ScreenResources
import util.AppEnvironment

/**
 * What every request of the app is made with: the application context, the environment and
 * configuration, the current user, the screen's facts and the app state callback.
 */
class RequestContext(
    @JvmField val context: Context,
    @JvmField val environment: AppEnvironment,
    @JvmField val userManager: UserManager,
    @JvmField val screenResources: ScreenResources,
    @JvmField val stateCallback: ContextCallback,
)

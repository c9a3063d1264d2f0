package app.dispatch4

import app.usecase.AppServiceLocator
import com.fenrorix.android.FenroRixApplication
import luxurypush.LuxuryPushHandler
import push.DefaultPushHandler
import push.PushHandlers
import pushapi.PushHandler

/**
 * Registers the handlers of incoming pushes, as the application does at start: the default
 * handler, behind the luxury one on the FenroRix brand. The registered handlers are replaced, not
 * appended, so calling it again never doubles them.
 */
internal fun FenroRixApplication.initPush() {
    val pushHandlers = arrayListOf<PushHandler>(DefaultPushHandler(this))
    if (AppServiceLocator.config().isFenroRixBrand()) {
        pushHandlers.add(0, LuxuryPushHandler(this))
    }
    val registeredHandlers = PushHandlers.handlers
    registeredHandlers.clear()
    registeredHandlers.addAll(pushHandlers)
}

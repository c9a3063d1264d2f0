/*
 * Returns a value chosen by arity. Some branches call into com.braze.triggers classes, and several
 * return fixed message strings without logging anything. The rest return property sections, Unit,
 * a new SessionRequestRunner, the result of NewsfeedAction.a() or the tracking opt-out flag.
 * Nothing is cached, so each invoke repeats the branch's work.
 */
package app.dispatch7

import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.BrazeWebViewActivity
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.NewsfeedAction
import com.braze.ui.actions.UriAction
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.steps.BaseBrazeActionStep
import app.account.SessionRequestRunner
import app.config.ConfigProvider
import app.logging2.Logger3
import app.support.ResultHelper
import app.usecase.AppServiceLocator
import property.PropertySections

/**
 * arity selects the branch. Values 0 to 24 each have their own branch, and any other value,
 * negatives included, returns the user-object failure text.
 */
class SwitchFunction0(
    private val arity: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (arity) {
            // Branches 0 to 7 return whatever the called helper returns.
            0 -> {
                com.braze.triggers.managers.f.h()
            }

            1 -> {
                com.braze.triggers.managers.f.d()
            }

            2 -> {
                com.braze.triggers.managers.f.f()
            }

            3 -> {
                com.braze.triggers.managers.f.j()
            }

            4 -> {
                com.braze.triggers.managers.h.b()
            }

            5 -> {
                com.braze.triggers.utils.c.b()
            }

            6 -> {
                com.braze.triggers.utils.c.c()
            }

            7 -> {
                com.braze.triggers.utils.c.a()
            }

            // Branches 8 to 14, 19 to 23 and the else branch only return their text; they build
            // nothing else and log nothing here.
            8 -> {
                "createUriActionFromUrlString failed. Returning null."
            }

            9 -> {
                "createUriActionFromUrlString url was null. Returning null."
            }

            // Same text as branch 13, so either arity yields an equal string.
            10 -> {
                "The webview rendering process crashed, returning true"
            }

            11 -> {
                "Page has finished loading. Calling onPageFinished on listener"
            }

            12 -> {
                "Page may not have finished loading, but max wait time has expired. Calling onPageFinished on listener."
            }

            13 -> {
                "The webview rendering process crashed, returning true"
            }

            14 -> {
                "Failed to parse custom attribute array"
            }

            15 -> {
                PropertySections.SECTIONS
            }

            16 -> {
                Unit
            }

            17 -> {
                // Each invocation builds a new SessionRequestRunner from the application's config
                // and a debug meta loader, so callers never share an instance.
                val application = AppServiceLocator.getApplication()
                val config = ConfigProvider.getConfig(application)
                val resultHelper = ResultHelper.createDebugMetaLoader(application)
                SessionRequestRunner(config, resultHelper)
            }

            18 -> {
                NewsfeedAction.a()
            }

            19 -> {
                "BrazeWebViewActivity not opened successfully."
            }

            20 -> {
                "Braze WebView Activity not opened successfully."
            }

            21 -> {
                "Not adding back stack activity while opening uri from push due to disabled configuration setting."
            }

            22 -> {
                "Adding main activity intent to back stack while opening uri from push"
            }

            23 -> {
                "Failed to decode Braze Action into both version and json components. Doing nothing."
            }

            24 -> {
                // Returns the Boolean opt-out flag, read from Logger3's config at call time.
                Logger3.config.isTrackingOptOut()
            }

            else -> {
                "Failed to run on Braze user object"
            }
        }
}

/*
 * Runs one user action chosen by the kind fixed at construction: each call casts its argument and
 * hands it, with the stored label, to a static helper picked by that kind. It returns whatever
 * that helper returns, except in the Compose branch. Because the kind never changes, one instance
 * always takes the same branch.
 */
package ads.list

import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.B
import com.braze.ui.D
import com.braze.ui.G
import com.braze.ui.c
import com.braze.ui.k
import com.braze.ui.n
import com.braze.ui.r
import com.braze.ui.u
import com.braze.ui.x
import com.braze.ui.z
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep
import com.braze.ui.actions.brazeactions.steps.RemoveFromSubscriptionGroupStep
import com.braze.ui.actions.brazeactions.steps.a

/**
 * Kinds 0 to 5 share one handler and expect an androidx.compose.ui.semantics.SemanticsPropertyReceiver user; any kind above 16 falls to the
 * subscription-group removal branch, which expects a BrazeUser.
 */
class BrazeUserActionLambda(val label: String, val kind: Int) : Function1<Any, Any> {
    /**
     * Each branch casts before calling its helper, so an argument of the wrong type for this
     * instance's kind throws ClassCastException and no helper runs.
     */
    override fun invoke(user: Any): Any {
        return when (kind) {
            // Unlike every other branch, this one discards the helper's result and returns Unit.
            0, 1, 2, 3, 4, 5 -> {
                // Here the label comes second, after the receiver, whereas the BrazeUser branches
                // pass it first.
                M0.s_2.e(user as androidx.compose.ui.semantics.SemanticsPropertyReceiver, label)
                Unit
            }
            // Kinds 6 to 15 each reach a different UserJavascriptInterfaceBase helper, with the
            // label first and the user second.
            6 -> {
                val targetUser: BrazeUser = user as BrazeUser
                UserJavascriptInterfaceBase.D(label, targetUser)
            }
            7 -> {
                val targetUser: BrazeUser = user as BrazeUser
                UserJavascriptInterfaceBase.u(label, targetUser)
            }
            8 -> {
                val targetUser: BrazeUser = user as BrazeUser
                UserJavascriptInterfaceBase.x(label, targetUser)
            }
            9 -> {
                val targetUser: BrazeUser = user as BrazeUser
                UserJavascriptInterfaceBase.k(label, targetUser)
            }
            10 -> {
                val targetUser: BrazeUser = user as BrazeUser
                UserJavascriptInterfaceBase.r(label, targetUser)
            }
            11 -> {
                val targetUser: BrazeUser = user as BrazeUser
                UserJavascriptInterfaceBase.z(label, targetUser)
            }
            12 -> {
                val targetUser: BrazeUser = user as BrazeUser
                UserJavascriptInterfaceBase.G(label, targetUser)
            }
            13 -> {
                val targetUser: BrazeUser = user as BrazeUser
                UserJavascriptInterfaceBase.c(label, targetUser)
            }
            14 -> {
                val targetUser: BrazeUser = user as BrazeUser
                UserJavascriptInterfaceBase.B(label, targetUser)
            }
            15 -> {
                val targetUser: BrazeUser = user as BrazeUser
                UserJavascriptInterfaceBase.n(label, targetUser)
            }
            16 -> {
                // Handled in AddToSubscriptionGroupStep
                val targetUser: BrazeUser = user as BrazeUser
                AddToSubscriptionGroupStep.a(label, targetUser)
            }
            else -> {
                // Handled in RemoveFromSubscriptionGroupStep
                val targetUser: BrazeUser = user as BrazeUser
                // Negative kinds land here too, because the when names only 0 to 16.
                RemoveFromSubscriptionGroupStep.a(label, targetUser)
            }
        }
    }
}

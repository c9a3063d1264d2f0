/*
 * Hides login form views when a transition starts and fades them back in when it ends. Kind 0
 * handles EmailLoginFragment's form container as one transition group. Any other kind handles
 * LoginFragment's five sections. A fragment of the wrong type for its kind throws
 * ClassCastException in both callbacks.
 */
package app.login.entry

import android.transition.Transition
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.login3.LoginFragment
import interpolation.LocalityInterpolator

internal class FragmentTransitionListener(
    private val fragment: Fragment,
    private val kind: Int,
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        when (kind) {
            0 -> {
                val container = (fragment as EmailLoginFragment).binding().formContainer
                // Marking the container as a transition group makes the transition treat it as one
                // unit instead of animating its children separately. Setting alpha to 0 keeps it
                // invisible until onTransitionEnd fades it in.
                container.isTransitionGroup = true
                container.alpha = 0.0f
            }

            else -> {
                val f = fragment as LoginFragment
                f.binding().headerView.alpha = 0.0f
                f.binding().messageView.alpha = 0.0f
                f.binding().primaryActionView.alpha = 0.0f
                f.binding().secondaryActionView.alpha = 0.0f
                f.binding().footerView.alpha = 0.0f
            }
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        when (kind) {
            0 -> {
                val f = fragment as EmailLoginFragment
                // The binding is read only while the fragment still has its view, since the
                // transition may end after its view has gone.
                if (f.view != null) {
                    // There is no start delay here, so the form is fully opaque 300 ms after the
                    // transition ends.
                    f.binding().formContainer.animate().alpha(1.0f).setDuration(300L).start()
                }
            }

            else -> {
                val f = fragment as LoginFragment
                // Each of the five views waits 300 ms and then fades over 300 ms, so all of them
                // reach full opacity together 600 ms after the transition ends.
                f.binding().headerView.animate().alpha(1.0f).setStartDelay(300L)
                    .setInterpolator(LocalityInterpolator(1)).setDuration(300L).start()
                f.binding().messageView.animate().alpha(1.0f).setStartDelay(300L)
                    .setInterpolator(LocalityInterpolator(1)).setDuration(300L).start()
                f.binding().primaryActionView.animate().alpha(1.0f).setStartDelay(300L)
                    .setInterpolator(LocalityInterpolator(1)).setDuration(300L).start()
                f.binding().secondaryActionView.animate().alpha(1.0f).setStartDelay(300L)
                    .setInterpolator(LocalityInterpolator(1)).setDuration(300L).start()
                f.binding().footerView.animate().alpha(1.0f).setStartDelay(300L)
                    .setInterpolator(LocalityInterpolator(1)).setDuration(300L).start()
            }
        }
    }

    /**
     * Cancel, pause and resume do nothing, so only the start and end callbacks change the views.
     */
    override fun onTransitionCancel(transition: Transition) = Unit
    override fun onTransitionPause(transition: Transition) = Unit
    override fun onTransitionResume(transition: Transition) = Unit
}

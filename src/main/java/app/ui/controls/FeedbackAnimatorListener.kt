/*
 * Reacts to animator callbacks differently for each kind, and the target must match the kind or
 * the casts throw. Kind 0 treats the target as a FeedbackBottomSheet and schedules its delayed
 * dismissal when the animation ends. Kind 1 makes a contact-buttons view visible on start and
 * records its top into lastTop on cancel or end. Kind 2 shows a map fragment's bottom action bar
 * on start. Any other kind invokes the target as a no-argument function on end.
 */
package app.ui.controls

import android.animation.Animator
import android.view.View
import it.mivenia.android.ad.detail.advertiser.presentation.AdDetailAdvertiserContactButtons
import app.map.ui.DrawOnMapFragment
import sensor.BundleUtils

class FeedbackAnimatorListener(
    private val target: Any,
    private val kind: Int,
) : Animator.AnimatorListener {
    private fun stepA(animation: Animator) = Unit
    private fun stepB(animation: Animator) = Unit
    private fun stepC(animation: Animator) = Unit
    private fun stepD(animation: Animator) = Unit
    private fun stepE(animation: Animator) = Unit
    private fun stepF(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> Unit
            1 -> { val b = target as AdDetailAdvertiserContactButtons; b.lastTop = b.top }
            else -> Unit
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            // Cancels any pending dismissal before launching a new one, so repeated ends leave at
            // most one timer. The job is kept on the sheet so its onDestroyView can cancel a
            // dismissal that is still waiting.
            0 -> { val b = target as FeedbackBottomSheet; b.dismissJob?.cancel(); b.dismissJob = BundleUtils.launchInScope(b) { dismissSheetAfterDelay(b) } }
            1 -> { val b = target as AdDetailAdvertiserContactButtons; b.lastTop = b.top }
            2 -> Unit
            else -> (target as () -> Unit).invoke()
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> Unit
            1 -> { val b = target as AdDetailAdvertiserContactButtons; b.visibility = View.VISIBLE }
            2 -> { val b = target as DrawOnMapFragment; b.binding.bottomActionBar.visibility = View.VISIBLE }
            else -> Unit
        }
    }
}

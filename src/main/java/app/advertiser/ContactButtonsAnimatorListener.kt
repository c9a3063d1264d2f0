/*
 * Listens to an expand or collapse animation of two contact button rows. At the start it shows or
 * hides the primary row, and at the end it sets the expanded and animating flags of both rows.
 */
package app.advertiser

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import it.mivenia.android.ad.detail.advertiser.presentation.AdDetailAdvertiserContactButtons

class ContactButtonsAnimatorListener(
    private val primaryButtons: AdDetailAdvertiserContactButtons,
    private val secondaryButtons: AdDetailAdvertiserContactButtons,
    private val mode: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        // Mode 0 means expand, and every other value, not only one, is treated as collapse.
        when (mode) {
            // expand
            0 -> {
                super.onAnimationStart(animation)
                primaryButtons.visibility = View.VISIBLE
            }
            // collapse
            else -> {
                super.onAnimationStart(animation)
                // INVISIBLE hides the row but keeps its layout space, unlike GONE.
                primaryButtons.visibility = View.INVISIBLE
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Expand clears the primary row's animating flag before marking both rows expanded.
        // Collapse clears expanded on both rows first and animating last.
        when (mode) {
            // expand
            0 -> {
                super.onAnimationEnd(animation)
                primaryButtons.animating = false
                primaryButtons.expanded = true
                secondaryButtons.expanded = true
            }
            // collapse
            else -> {
                super.onAnimationEnd(animation)
                secondaryButtons.expanded = false
                primaryButtons.expanded = false
                primaryButtons.animating = false
            }
        }
    }
}

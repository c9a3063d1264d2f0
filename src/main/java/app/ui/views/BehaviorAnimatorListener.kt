package app.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import anim.CallbackDrawable
import animation.AnimatorHandler
import app.messaging.compose.AnimatedTransition
import effects.FadeController
import it.mivenia.android.ad.detail.advertiser.presentation.CallAgencyActivity
import loading.AnimationCallback
import motion.TranslationController

/**
 * kind picks the target type and the reaction. In start and cancel, kinds without a branch fall
 * back to the adapter's default.
 */
class BehaviorAnimatorListener(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {
    /**
     * view is ignored and the kind is always 0.
     */
    constructor(target: ListingEvent, view: View) : this(target, 0)

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> {
                target as ListingEvent
                target.onEnd()
            }
            1 -> {
                (target as AnimatedTransition).end()
                // Detaches itself so the end action does not run again if the animator is reused.
                animator.removeListener(this@BehaviorAnimatorListener)
            }
            2 -> {
                target as CallbackDrawable
                // Iterates over a copy, so a callback that unregisters itself does not break the
                // loop.
                ArrayList(target.callbacks).forEach { (it as AnimationCallback).onAnimationEnd(target) }
            }
            3 -> {
                (target as AnimatorHandler).onEnded()
            }
            4 -> {
                super.onAnimationEnd(animator)
                (target as CallAgencyActivity).closeSheet()
            }
            5 -> {
                target as TranslationController
                // Clears the view's translation as well as the controller's.
                target.view.translationY = 0f
                target.applyTranslation(0f)
            }
            6 -> {
                target as SideSheetBehavior<*>
                // setState hides the sheet through the public API; hiding the sheet view lays it out again.
                target.setState(5)
            }
            7 -> {
                target as FadeController
                target.resetState()
                // State is reset before the fade restarts, so the fade runs from the initial
                // state.
                target.fadeAnimator.start()
            }
            8 -> {
                // The behavior clears its current animation itself when the animation ends.
                target as ExpandableTransformationBehavior
            }
            9 -> {
                target as ActionBarOverlayLayout
                // End and cancel clear the same fields, so the result is the same however the
                // animation stops; the layout's own top animator listener clears them.
            }
            10 -> {
                // The behavior clears its current animator itself when the slide ends.
                target as HideBottomViewOnScrollBehavior<*>
            }
            11 -> {
                // The behavior clears its current animator itself when the slide ends.
                target as HideViewOnScrollBehavior<*>
            }
            else -> {
                target as BottomSheetBehavior<*>
                // setState hides the sheet through the public API (a sheet that cannot hide stays);
                // hiding the sheet view lays it out again.
                if (target.isHideable) target.setState(5)
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            0 -> {
                target as ListingEvent
                target.onCancel()
            }
            3 -> {
                (target as AnimatorHandler).onCancelled()
            }
            9 -> {
                // The layout's own top animator listener clears the running animator and fling flag.
                target as ActionBarOverlayLayout
            }
            else -> {
                super.onAnimationCancel(animator)
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            0 -> {
                target as ListingEvent
                target.onStart()
            }
            2 -> {
                target as CallbackDrawable
                ArrayList(target.callbacks).forEach { (it as AnimationCallback).onAnimationStart(target) }
            }
            3 -> {
                (target as AnimatorHandler).onStarted(animator)
            }
            else -> {
                super.onAnimationStart(animator)
            }
        }
    }
}

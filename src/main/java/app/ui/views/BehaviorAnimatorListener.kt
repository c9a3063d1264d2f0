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
                target.x(5)
                // Requests layout only when p is set and still yields a view.
                if (target.p != null && target.p.get() != null) {
                    (target.p.get() as View).requestLayout()
                }
            }
            7 -> {
                target as FadeController
                target.resetState()
                // State is reset before the fade restarts, so the fade runs from the initial
                // state.
                target.fadeAnimator.start()
            }
            8 -> {
                (target as ExpandableTransformationBehavior).b = null
            }
            9 -> {
                target as ActionBarOverlayLayout
                // End and cancel clear the same fields, so the result is the same however the
                // animation stops.
                target.w = null
                target.j = false
            }
            10 -> {
                (target as HideBottomViewOnScrollBehavior<*>).k = null
            }
            11 -> {
                (target as HideViewOnScrollBehavior<*>).k = null
            }
            else -> {
                target as BottomSheetBehavior<*>
                target.O(5)
                // Requests layout only when W is set and still yields a view.
                if (target.W != null && target.W.get() != null) {
                    (target.W.get() as View).requestLayout()
                }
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
                target as ActionBarOverlayLayout
                target.w = null
                target.j = false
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

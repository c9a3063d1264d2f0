/*
 * Gives one ValueAnimator update listener many uses: kind picks a branch, and target is cast to
 * the type that branch needs, so a wrong pairing throws ClassCastException on the first frame.
 * Most branches read animatedValue as an Int or a Float, so the animator must be built with the
 * matching ofInt or ofFloat. Any kind not listed runs the FadingOverlay branch.
 */
package app.ui.views

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.galsatro.AppMapAdapter
import app.map.model2.MapListener
import app.map.model2.MapPadding
import base.BaseToolbarFragment
import com.google.android.material.appbar.MaterialToolbar
import effects.FadeController
import io.sentry.clientreport.a_2
import it.mivenia.android.widget.SearchInputView
import it.mivenia.android.widget.ToolbarSearchView
import loading.AgencyDetailLoadingState
import overlay.FadingOverlay
import render.CompositionDrawable
import render.UpdateMode
import widget.ViewContainer

class AnimatorUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Builds the kind 0 listener for an a_2 target.
     */
    constructor(target: a_2, view: View) : this(target, 0)

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                (((target as a_2).a_7 as ViewContainer).contentView.parent as View).invalidate()
            }
            1 -> {
                // Only the left padding moves; the other three sides are read back so they keep
                // their values.
                target as SearchInputView
                target.setPadding(requireNotNull(animation.animatedValue as Int), target.paddingTop, target.paddingRight, target.paddingBottom)
            }
            2 -> {
                target as ToolbarSearchView
                ToolbarSearchView.animateListHeight(target, animation)
            }
            3 -> {
                // The fraction comes from target's own animator through its interpolator, not from
                // the animation passed in.
                target as AgencyDetailLoadingState
                target.state.fraction = target.interpolator.getInterpolation(target.animator.animatedFraction)
            }
            4 -> {
                target as BaseToolbarFragment
                ViewPropertyCompat.applyAnimatedValue(target.binding.formSecondField as MaterialToolbar, requireNotNull(animation.animatedValue as Float))
            }
            5 -> {
                target as FadeController
                target.targetView.setAlpha(requireNotNull(animation.animatedValue as Float))
            }
            6 -> {
                target as MapListener
                target as AppMapAdapter
                // The top value comes from the MapPadding in secondary; the animated Int is the
                // second argument.
                target.setPadding((target.secondary as MapPadding).top, requireNotNull(animation.animatedValue as Int))
            }
            7 -> {
                target as View
                // ViewActionRunnable mode 4 animates from the view's height down to 0 with this
                // kind, so the last frame hides the view and does not set height 0.
                val newBackdropHeight = requireNotNull(animation.animatedValue as Int)
                if (newBackdropHeight > 0) {
                    target.layoutParams.height = newBackdropHeight
                    // Assigning layoutParams back makes the view lay itself out again with the new
                    // height.
                    target.layoutParams = target.layoutParams
                } else {
                    target.visibility = View.GONE
                }
            }
            8 -> {
                for (view in target as Array<View>) {
                    // Views without margin params are skipped; for the others a value of 16 sets
                    // both the left and right margins to 16.
                    if (view.layoutParams == null || view.layoutParams !is ViewGroup.MarginLayoutParams) {
                        continue
                    }
                    (view.layoutParams as ViewGroup.MarginLayoutParams).let {
                        it.leftMargin = requireNotNull(animation.animatedValue as Int)
                        it.rightMargin = requireNotNull(animation.animatedValue as Int)

                    }.also { _ -> view.requestLayout() }
                }
            }
            9 -> {
                target as LinearLayout
                // Only the top margin moves; without margin params nothing changes and no layout
                // is requested.
                if (target.layoutParams != null && target.layoutParams is ViewGroup.MarginLayoutParams) {
                    (target.layoutParams as ViewGroup.MarginLayoutParams).let {
                        it.topMargin = requireNotNull(animation.animatedValue as Int)
                    }
                    target.requestLayout()
                }
            }
            10 -> {
                target as CompositionDrawable
                // A null updateMode counts as AUTOMATIC; only ENABLED just invalidates, and any
                // other mode pushes the progress value into the root layer, if there is one.
                val animationStatus = target.updateMode ?: UpdateMode.AUTOMATIC
                if (animationStatus == UpdateMode.ENABLED) target.invalidateSelf() else target.rootLayer?.setProgress(target.progressAnimator.getProgressValue())
            }
            else -> {
                target as FadingOverlay
                val v = requireNotNull(animation.animatedValue as Float)
                // Paint alpha takes 0–255 while fadeLevel keeps the raw value; 0.5 gives alpha 127
                // because toInt truncates.
                target.paint.alpha = (v * 255).toInt()
                target.fadeLevel = v
            }
        }
    }
}

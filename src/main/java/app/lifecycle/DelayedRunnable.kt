package app.lifecycle

import android.app.Activity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import app.codeless.ViewHierarchyHelper
import app.locality.flow.LocalitySearchFragment
import app.ui.controls.FlaggedRunnable
import base.BaseSlidingActivity
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import it.mivenia.android.ad.detail.advertiser.presentation.CallAgencyActivity
import it.mivenia.android.widget.LoadingButton

/**
 * Work posted to run after a view's next layout or after a delay; [kind] picks the work and the
 * type [target] is cast to: 0 an [ActivityLayoutListener]'s layout check, 6 a [CallAgencyActivity],
 * 7 a [LoadingButton], 15 a [BaseSlidingActivity]'s back, 24 a [LocalitySearchFragment]'s search
 * field, any other a [HorizontalScrollView].
 */
class DelayedRunnable(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The layout check of the suggested events: every clickable view of the activity
                // that shows a short text and holds no sensitive user data gets a click tracker,
                // once per view.
                val activity = (target as ActivityLayoutListener).activityRef.get() as Activity? ?: return
                val rootView = activity.window?.decorView?.rootView ?: return
                for (view in AdInfo.getAllClickableViews(rootView)) {
                    if (SensitiveUserDataUtils.isSensitiveUserData(view)) {
                        continue
                    }
                    val text = AdInfo.getTextOfViewRecursively(view)
                    if (text.isNotEmpty() && text.length <= MAX_TEXT_LENGTH && trackedViews.add(view.hashCode())) {
                        ViewHierarchyHelper.setOnClickListener(view, ViewClickTracker(view, rootView, activity.localClassName))
                    }
                }
            }
            15 -> {
                // Back is handled by the base activity once the UI thread runs this.
                BaseSlidingActivity.invokeSuperOnBackPressed(target as BaseSlidingActivity)
            }
            24 -> {
                // The search field was just set up: it takes the focus and opens the keyboard.
                (target as LocalitySearchFragment).focusSearchInput()
            }
            6 -> {
                // Once the sheet is laid out it opens fully.
                (target as CallAgencyActivity).getBottomSheetBehavior().state = BottomSheetBehavior.STATE_EXPANDED
            }
            7 -> {
                // Loading ends: the spinner stops and hides, and the button shows the text set
                // meanwhile, or its own text when none was set.
                val button = target as LoadingButton
                FlaggedRunnable(false, 0, button).run()
                (button.binding.formSecondField as ImageView).visibility = View.GONE
                (button.binding.formFirstField as MaterialButton).text = button.pendingText ?: button.text
            }
            else -> {
                // In right-to-left layouts the content starts at the right end.
                (target as HorizontalScrollView).fullScroll(View.FOCUS_RIGHT)
            }
        }
    }

    companion object {
        /** Texts longer than this are not a button label, so their views are not tracked. */
        private const val MAX_TEXT_LENGTH = 300

        /** Hash codes of the views that already have a click tracker. */
        private val trackedViews = HashSet<Int>()
    }
}

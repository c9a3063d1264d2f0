package app.lifecycle

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import app.ui.controls.FlaggedRunnable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import it.mivenia.android.ad.detail.advertiser.presentation.CallAgencyActivity
import it.mivenia.android.widget.LoadingButton

/**
 * Work posted to run after a view's next layout or after a delay; [kind] picks the work and the
 * type [target] is cast to.
 */
class DelayedRunnable(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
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
}

package app.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView

/**
 * Runs one action on target, chosen by mode. Any other mode falls through to the hide branch.
 */
class ViewActionRunnable(private val target: View, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val inputMethodManager = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(target, 0)
            }
            1 -> {
                val inputMethodManager = target.context.getSystemService(InputMethodManager::class.java)
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, where mode 0 passes no flags. The !!
                // throws if the service lookup returns null.
                inputMethodManager!!.showSoftInput(target, 1)
            }
            2 -> {
                // As InAppMessageImmersiveBaseView does for its default button: focus goes to the target.
                target.requestFocus()
            }
            3 -> {
                // Fixes the width at the current width and leaves the height unbounded, so
                // measuredHeight is the content's natural height.
                target.measure(
                    View.MeasureSpec.makeMeasureSpec(target.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                target.layoutParams.height = target.measuredHeight
                // Reassigning layoutParams requests a new layout. Changing the height field alone
                // would not.
                target.layoutParams = target.layoutParams
            }
            4 -> {
                // Shrinks from the current height to 0. Listener kind 7 hides the view once the
                // value reaches 0.
                ValueAnimator.ofInt(target.height, 0).apply {
                    addUpdateListener(AnimatorUpdateListener(target, 7))
                    start()
                }
            }
            13 -> {
                // A reloaded ads list is committed: its pager may ask for the next page again.
                (target as it.mivenia.android.ad.collection.presentation.AdListView).loadMoreScrollListener.isLoading = false
            }
            else -> {
                target.visibility = View.GONE
                // Alpha is reset so the view is not left transparent when it is shown again.
                target.alpha = 1f
            }
        }
    }
}

package progress

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A modal spinner shown while a request runs; the user cannot dismiss it. */
class LoadingDialog(val context: Context) {

    private var dialog: Dialog? = null

    /** Whether the spinner is showing. */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    /** Shows the spinner; does nothing while it already shows. */
    fun showLoading() {
        if (isShowing) return
        val content = FrameLayout(context).apply {
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        dialog = Dialog(context).apply {
            setCancelable(false)
            setContentView(content)
            show()
        }
    }

    /** Hides the spinner, if it shows. */
    fun hideLoading() {
        dialog?.dismiss()
        dialog = null
    }
}

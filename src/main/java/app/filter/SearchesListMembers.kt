package app.filter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.analytics2.EntryPoint
import app.navigation.EditSearch
import app.ui.binding.AdDetailFormBinding
import it.mivenia.android.core.databinding.FragmentSearchesListBinding
import ui.filters.ChipFilter

/*
 * The searches list screen's views and values, under the names its state collector reads them.
 */

/** Where the search being edited was opened from. */
internal val EditSearch.origin: EntryPoint?
    get() = entryPoint

/** The view of the screen tagged [tag], made by [create] and laid over the list the first time. */
private fun <T : View> FragmentSearchesListBinding.overlay(tag: String, create: () -> T): T {
    val root = root as ViewGroup
    @Suppress("UNCHECKED_CAST")
    return root.findViewWithTag<View>(tag) as T? ?: create().also { view ->
        view.tag = tag
        view.visibility = View.GONE
        root.addView(view)
    }
}

/** The block of the action buttons, with their title ([actionButtonsTitle]); hidden until shown. */
internal val FragmentSearchesListBinding.actionButtonsLayout: LinearLayout
    get() = overlay("action_buttons_layout") {
        LinearLayout(root.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { tag = "action_buttons_title" })
        }
    }

/** The title of the action buttons block. */
internal val FragmentSearchesListBinding.actionButtonsTitle: TextView
    get() = actionButtonsLayout.findViewWithTag("action_buttons_title")

/** The spinner shown while the searches load; hidden until shown. */
internal val FragmentSearchesListBinding.progressView: ProgressBar
    get() = overlay("progress_view") {
        ProgressBar(root.context).apply {
            isIndeterminate = true
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER,
            )
        }
    }

/**
 * The horizontal scroll view of the chip row; a detached one, which scrolls nothing, when the row
 * has none.
 */
internal val AdDetailFormBinding.scrollView: View
    get() = findHorizontalScroll(rootFormView) ?: HorizontalScrollView(rootFormView.context)

private fun findHorizontalScroll(view: View): HorizontalScrollView? {
    if (view is HorizontalScrollView) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findHorizontalScroll(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}

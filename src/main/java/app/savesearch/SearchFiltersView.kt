package app.savesearch

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.ui.binding.FragmentSaveSearchBinding

/**
 * The filters of the saved search, one row a filter: its name ("picker") and its value, e.g.
 * "Price: 100000 - 200000".
 */
class SearchFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /** Shows one row for each of [pickers] with the value at the same index of [values]. */
    fun setPickers(pickers: List<String>, values: List<String>) {
        removeAllViews()
        pickers.forEachIndexed { index, picker ->
            val value = values.getOrNull(index).orEmpty()
            addView(TextView(context).apply {
                text = if (value.isEmpty()) picker else "$picker: $value"
            })
        }
    }

    companion object {
        /** The tag the sheet's filters view is found by. */
        const val TAG = "search_filters_view"
    }
}

/**
 * The filters view of the save search sheet, below the search name; made and put in place the
 * first time it is asked for, hidden until filters are shown.
 */
val FragmentSaveSearchBinding.filtersView: SearchFiltersView
    get() {
        val content = (root as NestedScrollView).getChildAt(0) as LinearLayout
        return content.findViewWithTag(SearchFiltersView.TAG)
            ?: SearchFiltersView(root.context).also { view ->
                view.tag = SearchFiltersView.TAG
                view.isVisible = false
                content.addView(view, minOf(1, content.childCount))
            }
    }

package app.actions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Lists the filters of a search, one line per filter; each line is tagged with the key of the
 * filter it shows.
 */
class SearchSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /**
     * Replaces the shown lines with labels; keys[i] tags labels[i], and a label without a key is
     * left untagged.
     */
    fun showSummary(labels: List<CharSequence>, keys: List<String>) {
        removeAllViews()
        labels.forEachIndexed { index, label ->
            addView(
                TextView(context).apply {
                    text = label
                    tag = keys.getOrNull(index)
                },
            )
        }
    }
}

/*
 * Search-mode row with a subtitle: binds like the base row, then sets the subtitle from the item.
 */
package app.locality.flow

import android.view.View
import android.widget.TextView
import it.mivenia.android.core.R
import it.mivenia.android.geo.locality.domain.model.SearchMode

internal class TextSuggestionViewHolder(
    itemView: View,
    onItemClickListener: (SearchMode) -> Unit
) : SuggestionViewHolder(itemView, onItemClickListener) {

    /**
     * Construction fails through !! if the layout has no subtitle view.
     */
    private val subtitle: TextView = itemView.findViewById<TextView>(R.id.subtitle_text_view)!!

    override fun bind(item: SearchModeItem) {
        super.bind(item)
        subtitle.text = item.subtitle
    }

}

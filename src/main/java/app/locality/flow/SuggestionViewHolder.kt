/*
 * Binds a search-mode row's icon and title, and reports a tap on the row with the row's search
 * mode.
 */
package app.locality.flow

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import it.mivenia.android.core.R
import it.mivenia.android.geo.locality.domain.model.SearchMode

internal open class SuggestionViewHolder(
    itemView: View,
    protected val onItemClickListener: (SearchMode) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The !! makes construction fail at once when the layout lacks one of these views.
     */
    private val icon: ImageView = itemView.findViewById<ImageView>(R.id.icon_image_view)!!
    private val title: TextView = itemView.findViewById<TextView>(R.id.title_text_view)!!
    private val chipMetro: Chip = itemView.findViewById<Chip>(R.id.chip_metro)!!

    open fun bind(item: SearchModeItem) {
        icon.setImageResource(item.drawableResId)
        title.text = item.title

        // Set again on each bind, so a recycled view reports the mode it now shows.
        itemView.setOnClickListener {
            onItemClickListener(item.searchMode)
        }

        // Hidden on every bind; a subclass that shows the chip must do so after calling
        // super.bind.
        chipMetro.isVisible = false
    }
}

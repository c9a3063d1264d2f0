package profile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.galroren.ui.MicroZoneUiModel
import app.galroren.ui.MicroZoneViewHolder
import app.galroren.ui.ZoneDiffCallback
import app.home.HomeEventHandler
import app.home.sections.SearchModeHolder
import app.ui.binding.CheckableRowBinding
import app.ui.binding.ExpandableCardBinding
import it.mivenia.android.R
import it.mivenia.android.filters.presentation.widget.CheckableRowView
import model.AreaMode
import model.AreaSuggestionMode
import model.DrawMode
import model.DrawSavedMode
import model.MapMode
import model.NearbyMode
import model.SearchMode
import model.TravelTimeMode
import zone.list.ZoneClickHandler

/**
 * The inner list of an expanded zone card: one checkable row per micro zone, each relaying its
 * click, with the clicked micro zone, to [onItemClick]. Micro zones are diffed by id, so a
 * selection change rebinds only the rows that changed. The home carousel lists its search modes
 * with it too: one card per mode, whose click hands the mode to [onItemClick].
 */
class ClickRelay(private val onItemClick: (Any?) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback) {

    override fun getItemViewType(position: Int): Int = if (getItem(position) is SearchMode) SEARCH_MODE else MICRO_ZONE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SEARCH_MODE) {
            val card = LayoutInflater.from(parent.context).inflate(R.layout.item_search_mode, parent, false) as CardView
            val binding = ExpandableCardBinding(
                card,
                card.findViewById(R.id.search_mode_title),
                card.findViewById(R.id.search_mode_content),
                card.findViewById(R.id.search_mode_icon),
                null,
                null,
            )
            return SearchModeHolder(binding, onItemClick as HomeEventHandler)
        }
        val binding = CheckableRowBinding.inflate(LayoutInflater.from(parent.context), parent)
        return MicroZoneViewHolder(binding, ZoneClickHandler { item -> onItemClick(item) })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchModeHolder) {
            val searchMode = getItem(position) as SearchMode
            holder.binding.entryTitle.setText(titleOf(searchMode))
            (holder.binding.entryIndicator as ImageView).setImageResource(iconOf(searchMode))
            holder.binding.rootView.setOnClickListener { holder.onSearchModeClick.invoke(searchMode) }
            return
        }
        holder as MicroZoneViewHolder
        val microZone = getItem(position) as MicroZoneUiModel
        with(holder.binding.rowView as CheckableRowView) {
            setText(microZone.name)
            setChecked(microZone.isSelected)
            // The tag lets other code read the bound micro zone from the view.
            tag = microZone
            setOnClickListener {
                holder.onMicroZoneClick.invoke(microZone)
            }
        }
    }

    private fun titleOf(searchMode: SearchMode): Int = when (searchMode) {
        AreaMode, AreaSuggestionMode -> R.string.search_mode_area
        MapMode -> R.string.search_mode_map
        DrawMode, DrawSavedMode -> R.string.search_mode_draw
        NearbyMode -> R.string.search_mode_nearby
        TravelTimeMode -> R.string.search_mode_travel_time
    }

    private fun iconOf(searchMode: SearchMode): Int = when (searchMode) {
        AreaMode, AreaSuggestionMode -> R.drawable.ic_map_search_address
        MapMode -> R.drawable.ic_show_map
        DrawMode, DrawSavedMode -> R.drawable.draw_on_map_fragment_icon
        NearbyMode -> R.drawable.ic_my_location
        TravelTimeMode -> R.drawable.ic_walking
    }

    /** Micro zones are diffed by the zones' own callback; search modes are single objects. */
    private object ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is MicroZoneUiModel && newItem is MicroZoneUiModel) {
                ZoneDiffCallback.MICRO_ZONE.areItemsTheSame(oldItem, newItem)
            } else {
                oldItem == newItem
            }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    private companion object {
        const val MICRO_ZONE = 0
        const val SEARCH_MODE = 1
    }
}

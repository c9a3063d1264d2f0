package profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.galroren.ui.MicroZoneUiModel
import app.galroren.ui.MicroZoneViewHolder
import app.galroren.ui.ZoneDiffCallback
import app.ui.binding.CheckableRowBinding
import it.mivenia.android.filters.presentation.widget.CheckableRowView
import zone.list.ZoneClickHandler

/**
 * The inner list of an expanded zone card: one checkable row per micro zone, each relaying its
 * click, with the clicked micro zone, to [onItemClick]. Micro zones are diffed by id, so a
 * selection change rebinds only the rows that changed.
 */
class ClickRelay(private val onItemClick: (Any?) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ZoneDiffCallback.MICRO_ZONE) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CheckableRowBinding.inflate(LayoutInflater.from(parent.context), parent)
        return MicroZoneViewHolder(binding, ZoneClickHandler { item -> onItemClick(item) })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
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
}

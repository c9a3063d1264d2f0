/*
 * Shows a line's stations as checkable rows, diffed by MetroItemDiffCallback.STATION. That
 * callback returns a MetroStationChangedPayload for every changed station, so updates usually take
 * the partial path. The partial path refreshes the check mark and the click target but keeps the
 * text and tag from the earlier full bind.
 */
package metro3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.CheckableRowBinding
import it.mivenia.android.filters.presentation.widget.CheckableRowView
import metro2.MetroListCallback
import metro2.MetroStationUiModel

class MetroStationAdapter(private val onStationClick: MetroListCallback) : ListAdapter<MetroStationUiModel, MetroStationViewHolder>(MetroItemDiffCallback.STATION) {

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): MetroStationViewHolder {
        val binding = CheckableRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return MetroStationViewHolder(binding, onStationClick)
    }

    override fun onBindViewHolder(holder: MetroStationViewHolder, post: Int, payloads: List<Any>) {
        // Only the first payload is used; any other payload, or none, falls back to a full bind.
        when (val payload = payloads.firstOrNull()) {
            is MetroStationChangedPayload -> {
                val station = payload.station
                (holder.binding.rowView as CheckableRowView).apply {
                    setChecked(station.isSelected)
                    // The listener is replaced so that a click passes the new station object, not
                    // the one captured at the full bind.
                    setOnClickListener {
                        holder.onStationClick.invoke(station)
                    }
                }
            }
            else -> onBindViewHolder(holder, post)
        }
    }

    override fun onBindViewHolder(holder: MetroStationViewHolder, pos: Int) {
        val metroStation = getItem(pos)
        with(holder.binding.rowView as CheckableRowView) {
            setText(metroStation.name)
            setChecked(metroStation.isSelected)
            tag = metroStation
            setOnClickListener {
                holder.onStationClick.invoke(metroStation)
            }
        }
    }


}

/*
 * Holds a checkable station row binding and the callback that its clicks invoke.
 */
package metro3

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckableRowBinding
import metro2.MetroListCallback

class MetroStationViewHolder(
    val binding: CheckableRowBinding,
    val onStationClick: MetroListCallback
) : RecyclerView.ViewHolder(binding.rowView)

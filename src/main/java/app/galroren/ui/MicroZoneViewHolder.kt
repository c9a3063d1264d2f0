/*
 * Holder for one micro zone row: it keeps the checkable row binding and its click handler, and
 * does no binding itself.
 */
package app.galroren.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckableRowBinding
import zone.list.ZoneClickHandler

internal class MicroZoneViewHolder(
    val binding: CheckableRowBinding,
    val onMicroZoneClick: ZoneClickHandler,
) : RecyclerView.ViewHolder(binding.root)

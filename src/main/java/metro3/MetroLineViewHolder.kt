/*
 * Binds one expandable metro line card and owns a nested station adapter that is created on first
 * use. line must be assigned before bind or setExpanded is called, because both read it and it is
 * lateinit. bind wires the clicks and shows the selection state, and setExpanded toggles the
 * station list and animates the arrow.
 */
package metro3

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ExpandableCardBinding
import metro2.MetroListCallback
import metro2.MetroLineUiModel

class MetroLineViewHolder(
    internal val binding: ExpandableCardBinding,
    val onArrowClick: MetroListCallback,
    val onLineClick: MetroListCallback,
    val onStationClick: MetroListCallback
) : RecyclerView.ViewHolder(binding.cardRoot) {

    lateinit var line: MetroLineUiModel

    val stationsAdapter by lazy { MetroStationAdapter(onStationClick) }

    /** The stations list adapter, as the shared zone adapter names it; same as [stationsAdapter]. */
    val stationCount: MetroStationAdapter
        get() = stationsAdapter

    fun bind() = with(binding) {
        groupArrow.setOnClickListener(MetroLineClickListener(this@MetroLineViewHolder, 0))
        itemView.setOnClickListener(MetroLineClickListener(this@MetroLineViewHolder, 1))
        // the count is only shown while the line is partially selected
        val showSelectedCount = line.anyStationSelected() && !line.allStationsSelected()
        val selectedStationsCount = line.metroStations.count { it.isSelected }
        cardSubtitle.isVisible = showSelectedCount
        cardSubtitle.text = selectedStationsCount.toString()
        // State 1 means every station is selected, 2 means some are, and 0 means none are. For
        // example, 2 of 5 selected shows the subtitle "2" with state 2, while 5 of 5 hides the
        // subtitle and gives state 1.
        cardCheckView.setCheckedState(
            when {
                line.allStationsSelected() -> 1
                line.anyStationSelected() -> 2
                else -> 0
            }
        )
    }

    fun setExpanded(isExpanded: Boolean): Unit = with(binding) {
        childrenView.isVisible = isExpanded
        // The arrow is made invisible rather than gone, so a line with no stations keeps the
        // arrow's space in the layout.
        groupArrow.isInvisible = line.metroStations.isEmpty()
        if (isExpanded) groupArrow.animate()
            .setDuration(200)
            .rotation(180f)
        else groupArrow.animate()
            .setDuration(200)
            .rotation(0f)
    }


}

/*
 * One list adapter serves two lists, zone cards with micro zones or metro lines with stations,
 * chosen by adapterType when it is built. That type picks the diff callback, the holder that is
 * created, the casts of the three stored handlers and the bind path. A full bind stores the model
 * on the holder, sets the child list's adapter, binds row state and expansion, then submits the
 * child list. A partial bind reads the payload from the diff and updates only a copy of the model
 * and the views that changed; any other payload falls back to the full bind.
 */
package app.galroren.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ExpandableCardBinding
import metro2.MetroListCallback
import metro2.MetroLineUiModel
import metro3.MetroItemDiffCallback
import metro3.MetroLineExpansionChanged
import metro3.MetroLineStationsSelectionChanged
import metro3.MetroLineViewHolder
import profile.ClickRelay
import zone.list.ZoneClickHandler

/**
 * Handlers are stored as Function1<*, *> so one set of fields serves both lists;
 * onCreateViewHolder casts them back to the kind that matches adapterType.
 */
internal class ZoneAdapter private constructor(
    private val adapterType: Int,
    private val onArrowClick: Function1<*, *>,
    private val onGalroRenClick: Function1<*, *>,
    private val onMicroZoneClick: Function1<*, *>,
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    if (adapterType == ZONE_ADAPTER_TYPE) ZoneDiffCallback.MACRO_ZONE else MetroItemDiffCallback.LINE_DIFF,
) {

    /**
     * Builds a zone adapter: rows diff with ZoneDiffCallback.MACRO_ZONE and use
     * GalroRenViewHolder.
     */
    constructor(
        onArrowClick: ZoneClickHandler,
        onGalroRenClick: ZoneClickHandler,
        onMicroZoneClick: ZoneClickHandler,
    ) : this(
        adapterType = ZONE_ADAPTER_TYPE,
        onArrowClick = onArrowClick,
        onGalroRenClick = onGalroRenClick,
        onMicroZoneClick = onMicroZoneClick,
    )

    /**
     * Builds a metro adapter: rows diff with MetroItemDiffCallback.LINE_DIFF and use
     * MetroLineViewHolder.
     */
    constructor(
        onArrowClick: MetroListCallback,
        onGalroRenClick: MetroListCallback,
        onMicroZoneClick: MetroListCallback,
    ) : this(
        adapterType = METRO_ADAPTER_TYPE,
        onArrowClick = onArrowClick,
        onGalroRenClick = onGalroRenClick,
        onMicroZoneClick = onMicroZoneClick,
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (adapterType == ZONE_ADAPTER_TYPE) {
            val binding = ExpandableCardBinding.inflate(LayoutInflater.from(parent.context), parent)
            GalroRenViewHolder(
                binding,
                onArrowClick as ZoneClickHandler,
                onGalroRenClick as ZoneClickHandler,
                onMicroZoneClick as ZoneClickHandler,
            )
        } else {
            val binding = ExpandableCardBinding.inflate(LayoutInflater.from(parent.context), parent)
            MetroLineViewHolder(
                binding,
                onArrowClick as MetroListCallback,
                onGalroRenClick as MetroListCallback,
                onMicroZoneClick as MetroListCallback,
            )
        }

    /**
     * Full bind of a metro line: the line is stored on the holder first because the title is read
     * back from holder.line, then the row is bound, expansion is set from the model and the
     * stations are submitted.
     */
    private fun bindLine(holder: MetroLineViewHolder, position: Int) {
        val item = getItem(position) as MetroLineUiModel
        holder.line = item
        with(holder.binding) {
            cardTitle.text = holder.line.name
            childrenView.adapter = holder.stationCount
            holder.bind()
            holder.setExpanded(item.isExpanded)
            holder.stationCount.submitList(item.metroStations)
        }
    }

    /**
     * Full bind, used when there is no payload; it picks the path by adapterType and not by the
     * item's class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (adapterType == ZONE_ADAPTER_TYPE) {
            bindGalroRen(holder as GalroRenViewHolder, position)
        } else {
            bindLine(holder as MetroLineViewHolder, position)
        }
    }

    /**
     * Full bind of a zone row; each call puts a new ClickRelay on the children list, so the micro
     * zone list is submitted to a fresh adapter.
     */
    private fun bindGalroRen(holder: GalroRenViewHolder, position: Int) {
        val item = getItem(position) as SelectableItemGroup
        holder.galroRen = item
        holder.microZoneAdapter = ClickRelay(holder.onMicroZoneClick)
        with(holder.binding) {
            cardTitle.text = item.name
            childrenView.adapter = holder.microZoneAdapter
            // bindState() must come after galroRen is set, since it reads the model and casts by
            // its type.
            holder.bindState()
            // isSelectable returns the model's isExpanded in both zone models, so this shows or
            // hides the children; setExpanded notifies the child adapter only when visibility
            // flips.
            holder.setExpanded(item.isSelectable)
            // A header's items are always empty, so it gets an empty child list, and setExpanded
            // has already made its arrow invisible.
            holder.microZoneAdapter.submitList(item.items)
        }
    }

    /**
     * Partial bind. Only the first payload is read; an empty payload list gives null and goes to
     * the full bind.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        if (adapterType == ZONE_ADAPTER_TYPE) {
            holder as GalroRenViewHolder
            when (val payload = payloads.firstOrNull()) {
                is GalroRenHeaderSelectionChanged -> {
                    // The cast holds because the diff sends this payload only when both old and
                    // new items are headers; name and expanded flag stay as bound.
                    holder.galroRen = with(holder.galroRen as GalroRenHeaderUiModel) {
                        GalroRenHeaderUiModel(
                            name = name,
                            isSelected = payload.isSelected,
                            isExpanded = isExpanded,
                        )
                    }
                    // Only subtitle and check box change: the diff sends this payload only when
                    // selection is the one difference, so expansion and children stay as they are.
                    holder.bindState()
                }

                is GalroRenChanged -> {
                    // This cast assumes a GalroRenChanged payload only reaches non-header rows; a
                    // header with a changed flag would fail here.
                    holder.galroRen = with(holder.galroRen as GalroRenWithMicroZoneUiModel) {
                        // Id and name come from the bound model; both flags and the list come from
                        // the payload.
                        GalroRenWithMicroZoneUiModel(
                            id = id,
                            name = name,
                            isSelected = payload.isSelected,
                            isExpanded = payload.isToExpand,
                            microZoneList = payload.microZoneList,
                        )
                    }
                    holder.bindState()
                    // Runs after bindState so the arrow and children follow the new expand flag.
                    holder.setExpanded(payload.isToExpand)
                    // Submitting to the same relay lets it diff the old micro zone list against
                    // the new one, rather than starting from an empty adapter as the full bind
                    // does.
                    holder.microZoneAdapter.submitList(payload.microZoneList)
                }

                else -> {
                    // Null or unknown payload: full rebind, which also makes a new micro zone
                    // adapter.
                    bindGalroRen(holder, position)
                }
            }
        } else {
            holder as MetroLineViewHolder
            when (val payload = payloads.firstOrNull()) {
                is MetroLineStationsSelectionChanged -> {
                    // Only the stations change: the line is copied with the new list, the row is
                    // rebound and the stations are resubmitted; expansion is left as bound.
                    val newLine = holder.line.copy(metroStations = payload.metroStations)
                    holder.line = newLine
                    holder.bind()
                    holder.stationCount.submitList(payload.metroStations)
                }

                is MetroLineExpansionChanged -> {
                    // Only the expanded flag changes; the station list is not resubmitted.
                    val newLine = holder.line.copy(isExpanded = payload.expanded)
                    holder.line = newLine
                    holder.bind()
                    holder.setExpanded(payload.expanded)
                }

                else -> {
                    // Null or unknown payload: full rebind of the line.
                    bindLine(holder, position)
                }
            }
        }
    }

    companion object {
        /**
         * The two adapter kinds; only the checks inside this class read these values.
         */
        private const val ZONE_ADAPTER_TYPE = 0
        private const val METRO_ADAPTER_TYPE = 1

        /** Same JVM signature as the MetroListCallback constructor, so it is a factory instead. */
        operator fun invoke(
            onLineClick: (String?) -> Unit,
            onLineChecked: (MetroLineUiModel) -> Unit,
            onStationChecked: (metro2.MetroStationUiModel) -> Unit,
        ): ZoneAdapter = ZoneAdapter(METRO_ADAPTER_TYPE, onLineClick, onLineChecked, onStationChecked)
    }
}

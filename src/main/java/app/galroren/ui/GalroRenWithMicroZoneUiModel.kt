package app.galroren.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalroRenWithMicroZoneUiModel(
    override val id: String,
    override val name: String,
    val isSelected: Boolean,
    val isExpanded: Boolean,
    val microZoneList: List<MicroZoneUiModel>,
) : SelectableItemGroup(
    id = id,
    items = microZoneList,
),
    Parcelable {
    /**
     * The base items list is overridden to return microZoneList, so both always read the same
     * list.
     */
    override val items: List<MicroZoneUiModel>
        get() = microZoneList

    override val isCollapsible: Boolean
        get() = isSelected

    override val isSelectable: Boolean
        get() = isExpanded

    /**
     * Returns true if all micro zones are selected; without micro zones, whether the macro zone
     * itself is selected.
     */
    fun areAllMicroZonesSelected() = when {
        // With no micro zones, the zone's own flag decides, so an empty selected zone shows as
        // checked.
        microZoneList.isEmpty() -> isSelected
        else -> microZoneList.all { it.isSelected }
    }

    /**
     * Returns true if at least one micro zone is selected.
     */
    fun hasSelectedMicroZones() = microZoneList.any { it.isSelected }
}

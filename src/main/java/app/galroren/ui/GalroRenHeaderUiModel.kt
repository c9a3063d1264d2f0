/*
 * Parcelable header row whose id is the fixed ZONE_HEADER_ID, so the zone diff treats any two
 * headers as the same item.
 */
package app.galroren.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalroRenHeaderUiModel(
    override val name: String,
    val isSelected: Boolean,
    val isExpanded: Boolean,
) : SelectableItemGroup(
    id = "ZONE_HEADER_ID",
    items = emptyList(),
),
    Parcelable {
    override val isSelectable: Boolean
        get() = isExpanded

    override val isCollapsible: Boolean
        get() = isSelected
}

/*
 * Diff rules for zone lists: MACRO_ZONE compares zone cards by id and equality and builds partial
 * payloads, and MICRO_ZONE compares micro zones by id and equality. The zone payloads let the
 * adapter update a row's state instead of binding the whole row.
 */
package app.galroren.ui

import androidx.recyclerview.widget.DiffUtil

internal class ZoneDiffCallback(private val cardType: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean = when (cardType) {
        // Every header has id ZONE_HEADER_ID, so any two headers count as the same item.
        ZONE_CARD_TYPE -> {
            (oldItem as SelectableItemGroup).id == (newItem as SelectableItemGroup).id
        }

        else -> {
            (oldItem as MicroZoneUiModel).id == (newItem as MicroZoneUiModel).id
        }
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean = when (cardType) {
        // Data class equality, so a change to any field, the micro zone list included, marks the
        // row changed.
        ZONE_CARD_TYPE -> {
            (oldItem as SelectableItemGroup) == (newItem as SelectableItemGroup)
        }

        else -> {
            (oldItem as MicroZoneUiModel) == (newItem as MicroZoneUiModel)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun getChangePayload(
        oldItem: Any,
        newItem: Any,
    ): Any? = when (cardType) {
        ZONE_CARD_TYPE -> {
            val old = oldItem as SelectableItemGroup
            val new = newItem as SelectableItemGroup
            when {
                old is GalroRenHeaderUiModel &&
                    new is GalroRenHeaderUiModel &&
                    old.isSelected != new.isSelected -> {
                    // The header payload goes out only when selection is the one change; if, say,
                    // the expanded flag changed too, this gives null and the adapter does a full
                    // bind.
                    if (old.copy(isSelected = new.isSelected) == new) {
                        GalroRenHeaderSelectionChanged(new.isSelected)
                    } else {
                        null
                    }
                }

                // For a zone model these flags are isSelected and isExpanded. Example: moving from
                // one of three micro zones selected to two of three changes items, so the payload
                // carries the new list.
                old.isCollapsible != new.isCollapsible ||
                    old.items != new.items ||
                    old.isSelectable != new.isSelectable -> {
                    GalroRenChanged(
                        microZoneList = new.items as List<MicroZoneUiModel>,
                        isSelected = new.isCollapsible,
                        isToExpand = new.isSelectable,
                    )
                }

                else -> null
            }
        }

        else -> super.getChangePayload(oldItem, newItem)
    }

    companion object {
        private const val ZONE_CARD_TYPE = 0
        private const val MICRO_ZONE_TYPE = 1

        /**
         * Shared instances; ZoneAdapter uses MACRO_ZONE for zone lists.
         */
        val MACRO_ZONE = ZoneDiffCallback(ZONE_CARD_TYPE)
        val MICRO_ZONE = ZoneDiffCallback(MICRO_ZONE_TYPE)
    }
}

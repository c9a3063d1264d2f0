/*
 * Change payload with a zone row's new selected and expand flags and its new micro zone list, for
 * a partial bind.
 */
package app.galroren.ui

internal data class GalroRenChanged(
    val isSelected: Boolean,
    val isToExpand: Boolean,
    val microZoneList: List<MicroZoneUiModel>,
)

package app.markers

/**
 * A marker drawn on the results map, as the results screen names it: the display wrapper of
 * [ad.parcel.MarkerUiModel].
 */
typealias MarkerItem = ad.parcel.MarkerUiModel

/*
 * Pairs a framing value with a flag saying whether it animates.
 */
package ui.filters

import ad.parcel.ParcelableBase

data class CameraMovement(
    val framing: ParcelableBase,
    val isAnimated: Boolean,
)

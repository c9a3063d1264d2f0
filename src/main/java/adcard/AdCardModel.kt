package adcard

/**
 * What an ad card needs to know before its image loads: a disabled card (an ad that is no longer
 * available) is drawn in grayscale, under an overlay and with its status badge shown.
 */
data class AdCardModel(val isDisabled: Boolean)

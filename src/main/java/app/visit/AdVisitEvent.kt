package app.visit

/**
 * A visit request booked from the results: [position] is the position of the ad in the list (null
 * when unknown), and [flag] asks for the ad to be opened as well.
 */
data class AdVisitEvent(val position: Int?, val flag: Boolean)

package mapactions

/** Tracks what the user does on the results map: moves, zooms and taps. */
interface MapInteractionTracker

package app.locality.metro

/** Event of the metro search screen about a chosen station. */
internal interface DismissEvent2

/** Event for the metro map's camera. */
internal interface EntryViewModel

/** An entry of the metro list: a line with its stations. */
internal interface MetroCompositeData

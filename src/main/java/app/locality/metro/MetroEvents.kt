package app.locality.metro

/** Event of the metro search screen about a chosen station. */
internal interface DismissEvent2

/** Command for the metro map's camera. */
interface MetroMapCommand

/** Event for the metro map's camera; the same type as [MetroMapCommand]. */
internal typealias EntryViewModel = MetroMapCommand

/** An entry of the metro list: a line with its stations. */
typealias MetroCompositeData = metro2.MetroLineUiModel

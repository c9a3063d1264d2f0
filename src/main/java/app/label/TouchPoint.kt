package app.label

/** Touch points as the trackers name them. */
object TouchPoint {
    val DEEPLINK: EnumKind = EnumKind.Deeplink
}

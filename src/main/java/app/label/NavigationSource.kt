package app.label

/** Navigation sources are the touch points of [EnumKind]. */
typealias NavigationSource = EnumKind

package apptheme

/** The shape roles of the app's screens, as the composables of the app theme name them. */
typealias AppShapes = theme.AppShapes

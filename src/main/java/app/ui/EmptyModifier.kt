package app.ui

/** The empty modifier passed where a composable takes no modifier. */
typealias EmptyModifier = ui.EmptyModifier

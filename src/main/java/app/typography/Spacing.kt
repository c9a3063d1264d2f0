package app.typography

/**
 * Spacing of the messaging screens, in dp as plain numbers; same as [app.ui.theme.Spacing].
 */
typealias Spacing = app.ui.theme.Spacing

package app.style

/**
 * The text styles a Compose screen is themed with, under the name the threads screen uses:
 * [app.typography.AppTypography] (its instance is the app's one).
 */
typealias ThemeSpec = app.typography.AppTypography

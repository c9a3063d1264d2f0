package app.typography

/**
 * The app's colour set as the theme provides it to composables; same as [theme.AppColors].
 */
typealias ColorPalette = theme.AppColors

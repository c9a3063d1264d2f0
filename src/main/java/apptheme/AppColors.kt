package apptheme

/** The colour roles of the app's screens, as the composables of the app theme name them. */
typealias AppColors = theme.AppColors

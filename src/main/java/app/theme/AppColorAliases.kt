package app.theme

/** The colour roles of the app's screens, under the name the chat components import. */
typealias AppColors = theme.AppColors

/** The composition locals of the app theme, under the name the chat components read colours from. */
typealias AppColorLocals = theme.ThemeLocals

/** The composition locals of the app theme, under the name the chat screen reads them from. */
typealias ThemeLocals = theme.ThemeLocals

package theme

/**
 * The colour roles of the current theme, as the composer-level headers read them for their
 * backgrounds and secondary text; the same as [AppColors].
 */
typealias AppTypography = AppColors

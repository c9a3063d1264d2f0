package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import colors.AppColors
import app.ui.theme.AppShapes

/** The app's colour roles of the current theme; the same local as [colors.LocalAppColors]. */
val LocalAppColors: ProvidableCompositionLocal<AppColors>
    get() = colors.LocalAppColors

/** The app's shape roles of the current theme; the same local as [app.ui.theme.LocalAppShapes]. */
val LocalAppShapes: ProvidableCompositionLocal<AppShapes>
    get() = app.ui.theme.LocalAppShapes

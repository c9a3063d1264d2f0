package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.typography.AppTypography

/** The app's text styles of the current theme, as the theme package names them. */
val LocalAppTypography: ProvidableCompositionLocal<AppTypography>
    get() = app.typography.LocalAppTypography

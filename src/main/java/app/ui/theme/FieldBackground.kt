package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The alpha of a disabled field's tint of the content colour over the surface. */
private const val DISABLED_FIELD_ALPHA = 0.04f

/**
 * The background of an input field: the theme's surface colour, faintly tinted with the content
 * colour while the field is not [enabled].
 */
@Composable
fun fieldBackgroundColor(enabled: Boolean): Color =
    if (enabled) MaterialTheme.colors.surface else MaterialTheme.colors.onSurface.copy(alpha = DISABLED_FIELD_ALPHA)

package app.ui.button

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The smallest size of a button's touch target; 48 dp unless a screen provides another, and
 * [Dp.Unspecified] to leave the button at its own size.
 */
val LocalButtonFactor: ProvidableCompositionLocal<Dp> = staticCompositionLocalOf { 48.dp }

package app.ui.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The elevation of the app's surfaces when none is given: flat. */
val DefaultSurfaceElevation: Dp = 0.dp

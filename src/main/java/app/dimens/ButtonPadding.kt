package app.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Space kept around a screen's confirm button, on every side; the same gap as [Spacing.buttonGap]. */
val ButtonPadding: Dp = Spacing.buttonGap.dp

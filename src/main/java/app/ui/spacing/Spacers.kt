package app.ui.spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Empty horizontal gap of [width] inside a row. */
@Composable
fun HorizontalSpacer(width: Dp = 16.dp) {
    Spacer(Modifier.width(width))
}

/** Empty vertical gap of [height] inside a column. */
@Composable
fun VerticalSpacer(height: Dp = 16.dp) {
    Spacer(Modifier.height(height))
}

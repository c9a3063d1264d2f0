package shapes

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

/** A corner rounded by [sizeDp] density-independent pixels. */
fun CornerSize(sizeDp: Float): CornerSize = CornerSize(sizeDp.dp)

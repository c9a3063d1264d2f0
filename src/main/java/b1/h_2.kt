package b1

import androidx.compose.ui.unit.IntOffset

/** The offset packed in [packedValue]: x in the high 32 bits, y in the low 32 bits. */
fun h_2(packedValue: Long): IntOffset = IntOffset((packedValue shr 32).toInt(), packedValue.toInt())

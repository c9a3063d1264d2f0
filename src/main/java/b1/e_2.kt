package b1

import androidx.compose.ui.unit.Dp

/** The number of dp, as the composer-level code reads it. */
val Dp.a: Float
    get() = value

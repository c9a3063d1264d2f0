package b1

import androidx.compose.ui.unit.Dp

/** Compose's dp size under the name the composer-level code uses; [a] is its value. */
typealias e_2 = Dp

/** The number of dp, as the composer-level code reads it. */
val Dp.a: Float
    get() = value

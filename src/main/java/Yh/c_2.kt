package Yh

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The card colors of the current theme, [c]; without a provider the card is white. */
object c_2 {
    @JvmField
    val c: ProvidableCompositionLocal<b_2> = staticCompositionLocalOf { b_2(Color.White.value.toLong()) }
}

/*
 * Holds the colours composition local that ColorsLocals reads as its own.
 */
package material

import androidx.compose.runtime.ProvidableCompositionLocal

/** The theme's Material colors. */
object ColorsHolder {
    @JvmField
    val localColors: ProvidableCompositionLocal<Colors> = R.ThemeColorsLocal.LOCAL
}

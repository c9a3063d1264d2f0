package P2

import android.content.Context
import androidx.compose.ui.unit.Density

/** androidx.compose.ui.unit.AndroidDensity_androidKt under its renamed name. */
object t_2 {
    /** The density of [context]'s resources (Compose's Density(context)). */
    @JvmStatic
    fun v0(context: Context): Density = Density(context)
}

package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Spacers, for code that passes the composer itself.
 */
object Spacers {

    /** An empty layout taking the size [modifier] gives it. */
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer, changed: Int) {
        G.a_2.a(composer, modifier)
    }
}

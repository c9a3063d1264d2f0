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

    /** Same as the other [spacer], with the composer first. */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        G.a_2.a(composer, modifier)
    }
}

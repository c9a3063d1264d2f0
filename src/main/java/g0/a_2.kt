package g0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * Modifier helpers of the composer-level layout code.
 */
object a_2 {

    /**
     * [modifier] with its composed elements resolved in [composer], as a layout node stores it.
     */
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

package material

import androidx.compose.foundation.Indication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composer

/** Material ripples, called with an explicit composer. */
object Ripples {

    /**
     * The bounded ripple in the content color that Material components show when pressed; the
     * default ripple whatever [changed] and [defaults] hold.
     */
    @JvmStatic
    fun rememberRipple(changed: Int, defaults: Int, composer: Composer): Indication = ripple()
}

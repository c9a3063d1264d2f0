package R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.RecomposeScope

/**
 * State of a box that fades its items in and out: [a] is the key currently shown (a fresh marker
 * until the first pass), [b] the items being animated and [c] the scope to recompose when an
 * animation ends.
 */
class g0_2 {
    @JvmField
    var a: Any? = null

    @JvmField
    var b: ArrayList<Item> = ArrayList()

    @JvmField
    var c: RecomposeScope? = null

    /** One animated item: its [key] and the transition [a] that shows its content. */
    class Item(@JvmField val key: Any?, @JvmField val a: @Composable (H_2) -> Unit)
}

package I

import androidx.compose.runtime.saveable.SaveableStateHolder

/**
 * Makes the contents of a lazy layout's items: [a] keeps each item's saved state under the item's
 * key, and [b] gives the current item provider (an [H.j_2]), which changes as the list does.
 */
class s_2(
    @JvmField val a: SaveableStateHolder,
    @JvmField val b: Function0<*>
)

package runtime

import androidx.compose.runtime.Composer

/**
 * The composer's marker for an empty slot, compared with remembered values.
 */
object ComposerMarkers {

    @JvmField
    val EMPTY: Any = Composer.Empty
}

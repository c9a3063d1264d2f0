package G

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/*
 * Compose's layout classes under the names the app's composer-level code uses.
 */

typealias Z_2 = androidx.compose.foundation.layout.PaddingValues

typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

/**
 * Children placed with space dp between each two, packed at the start or the top.
 */
class e_2(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/**
 * Row arrangements by name.
 */
object Arrangements {
    @JvmField
    val Start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val Center: Arrangement.HorizontalOrVertical = Arrangement.Center
}

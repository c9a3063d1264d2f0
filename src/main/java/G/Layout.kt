@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package G

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/*
 * Compose's layout classes under the names the app's composer-level code uses.
 */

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
    val Start: G.Arrangement = object : G.Arrangement, Arrangement.Horizontal by Arrangement.Start {}

    @JvmField
    val Center: G.Arrangement = object : G.Arrangement, Arrangement.Horizontal by Arrangement.Center {}
}

/** Spacers, for code that passes the composer itself. */
object a_2 {
    /** An empty layout taking the size modifier gives it. */
    @JvmStatic
    fun a(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) {
        val spacer: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Spacer(modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (spacer as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }
}

typealias RowMeasurePolicy = androidx.compose.ui.layout.MeasurePolicy

/** Spacers, for code that passes the composer itself. */
object Spacers {
    /** An empty layout taking the size modifier gives it. */
    @JvmStatic
    fun spacer(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = a_2.a(composer, modifier)
}

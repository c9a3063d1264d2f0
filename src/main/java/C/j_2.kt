package C

import androidx.compose.runtime.Composer

/** An item of a context menu ([d_2]): it composes itself in the menu's scope. */
fun interface j_2 {
    fun a(scope: d_2, composer: Composer, changed: Int)
}

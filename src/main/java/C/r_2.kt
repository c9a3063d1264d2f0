package C

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The column a context menu's items are laid out in, for code that passes the composer itself. */
object r_2 {
    /**
     * Lays out [content], the items of the menu built in [scope], one under the other, as wide as
     * the widest and scrolling when they do not fit.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(scope: d_2, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val items = content as (Composer, Int) -> Any?
        val body: @Composable () -> Unit = {
            Column(Modifier.width(IntrinsicSize.Max).verticalScroll(rememberScrollState())) {
                items(currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

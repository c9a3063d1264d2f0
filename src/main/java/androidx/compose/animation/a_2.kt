package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Compose's animated visibility, for code that passes the composer itself. */
object a_2 {

    /**
     * [content] shown while [visible], entering with [enter] and leaving with [exit]; a null
     * [modifier] is the empty modifier and a null [label] the default one.
     */
    @JvmStatic
    fun b(
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String?,
        content: @Composable AnimatedVisibilityScope.() -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility", content)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}

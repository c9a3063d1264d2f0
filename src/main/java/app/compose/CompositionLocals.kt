package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Compose's CompositionLocalProvider for code that passes the composer itself: runs [content] with
 * each of [values] provided to it and to everything it composes.
 */
fun CompositionLocalProvider(
    values: Array<ProvidedValue<*>>,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    val body: @Composable () -> Unit = {
        androidx.compose.runtime.CompositionLocalProvider(*values) {
            content.invoke(currentComposer, 1)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}

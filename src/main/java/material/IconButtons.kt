package material

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.ComposableLambda

/** Material icon buttons, called with an explicit composer. */
object IconButtons {

    /**
     * A round touch target that calls [onClick] and shows [content] (the icon) in its middle. Bit 1
     * of [defaults] leaves [modifier] to its default and bit 2 [enabled] (true).
     */
    @JvmStatic
    fun iconButton(
        onClick: Function0<Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            IconButton(
                onClick = onClick,
                modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
            ) {
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}

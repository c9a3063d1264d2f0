package xm

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.interaction.collectIsFocusedAsState

/** Channel creation under its renamed name. */
object d_2 {

    /**
     * A channel of [capacity] values that suspends senders when full; bit 4 of [defaults] drops
     * [onUndeliveredElement], which is otherwise called with each value that is never received.
     */
    @JvmStatic
    fun a(capacity: Int, defaults: Int, onUndeliveredElement: ((Any?) -> Unit)?): Channel<Any?> =
        Channel(capacity, BufferOverflow.SUSPEND, if ((defaults and 4) != 0) null else onUndeliveredElement)

    /** Throws an IllegalStateException with [message]. */
    @JvmStatic
    fun Q(message: String): Nothing = throw IllegalStateException(message)

    /**
     * Whether [interactionSource] holds focus now, as a state that follows it, for code that
     * passes the composer itself.
     */
    @JvmStatic
    fun h(
        interactionSource: androidx.compose.foundation.interaction.InteractionSource?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ): androidx.compose.runtime.State<Boolean> {
        val body: @androidx.compose.runtime.Composable () -> androidx.compose.runtime.State<Boolean> = {
            interactionSource?.collectIsFocusedAsState() ?: androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        }
        @Suppress("UNCHECKED_CAST")
        return (body as (androidx.compose.runtime.Composer, Int) -> androidx.compose.runtime.State<Boolean>).invoke(composer, 1)
    }

    /**
     * The box a text field is drawn in, laid out by [modifier], for code that passes the composer
     * itself: [content] (a composable lambda taking the composer and its change bits) draws the
     * field, which shows [enabled], [readOnly] and [isError] itself. The [shape], [colors],
     * [interactionSource] and [border] slots are left out by the callers (bits 1, 5, 6 and 7 of
     * [defaults]) and the box draws none of them.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun c(
        modifier: androidx.compose.ui.Modifier?,
        shape: Any?,
        enabled: Boolean,
        readOnly: Boolean,
        isError: Boolean,
        colors: Any?,
        interactionSource: Any?,
        border: Any?,
        content: Function2<*, *, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        val field = content as Function2<androidx.compose.runtime.Composer, Int, Any?>
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Box(modifier = modifier ?: androidx.compose.ui.Modifier) {
                field(androidx.compose.runtime.currentComposer, 0)
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }
}

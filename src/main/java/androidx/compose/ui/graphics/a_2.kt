package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/**
 * Graphics-layer modifiers of Compose UI, under the names the composer-level code uses.
 */
object a_2 {

    /**
     * [modifier] drawn in its own layer with [alpha]; bits 0, 1, 3 and 4 of [defaults] keep
     * [scaleX], [scaleY], [translationX] and [translationY] at their defaults, and bit 10 keeps the
     * rectangle shape when [shape] is null.
     */
    @JvmStatic
    fun b(
        modifier: Modifier,
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        translationX: Float,
        translationY: Float,
        shape: Shape?,
        defaults: Int,
    ): Modifier = modifier.graphicsLayer(
        scaleX = if (defaults and 1 != 0) 1f else scaleX,
        scaleY = if (defaults and 2 != 0) 1f else scaleY,
        alpha = if (defaults and 4 != 0) 1f else alpha,
        translationX = if (defaults and 8 != 0) 0f else translationX,
        translationY = if (defaults and 16 != 0) 0f else translationY,
        shape = shape ?: RectangleShape,
    )
}

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.math2.renderAnimatedSize

/** The key the zoomable content is composed under. */
private const val ZOOMABLE_CONTENT_KEY = 119820025

/**
 * A zoomable box for code that passes the composer itself: [content] (called with the box's zoom
 * state) scaled and moved by pinch, drag and double tap, kept inside the box by the size
 * [childSize] gives; each zoom goes to [onGesture].
 */
fun TouchImageSetup(
    childSize: () -> Unit,
    modifier: Modifier,
    onGesture: (Any?) -> Unit,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    renderAnimatedSize(childSize, modifier, onGesture, c0.b_2(true, ZOOMABLE_CONTENT_KEY, content), composer, changed)
}

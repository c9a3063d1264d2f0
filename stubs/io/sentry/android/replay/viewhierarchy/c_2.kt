// Stand-in for the Sentry session-replay module's text view hierarchy node (sentry-android-replay,
// which is not on the class path), under its minified name: a node that draws text.
package io.sentry.android.replay.viewhierarchy

import android.graphics.Rect
import io.sentry.android.replay.util.TextLayout

/**
 * A text node of [width] by [height] at [distance] below the root: [layout] holds its laid-out
 * lines (null when unknown, the whole node is masked then), [dominantColor] the colour most of the
 * text is drawn in, and the paddings offset the text inside the node.
 */
class c_2(
    val layout: TextLayout?,
    val dominantColor: Int?,
    val paddingLeft: Int,
    val paddingTop: Int,
    width: Int,
    height: Int,
    distance: Int,
    parent: ViewHierarchyNode?,
    shouldMask: Boolean,
    visibleRect: Rect?,
) : ViewHierarchyNode(
    (visibleRect?.left ?: 0).toFloat(),
    (visibleRect?.top ?: 0).toFloat(),
    width,
    height,
    parent?.elevation ?: 0f,
    distance,
    parent,
    shouldMask,
    visibleRect != null && visibleRect.width() > 0 && visibleRect.height() > 0,
    visibleRect,
)

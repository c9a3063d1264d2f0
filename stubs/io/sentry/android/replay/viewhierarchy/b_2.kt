// Stand-in for the Sentry session-replay module's image view hierarchy node (sentry-android-replay,
// which is not on the class path), under its minified name: a node that draws an image.
package io.sentry.android.replay.viewhierarchy

import android.graphics.Rect

/** An image node of [width] by [height] at [distance] below the root; visible when [visibleRect] has an area. */
class b_2(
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

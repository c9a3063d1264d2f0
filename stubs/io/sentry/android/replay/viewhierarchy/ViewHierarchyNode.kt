// Stand-in for the Sentry session-replay module's view hierarchy node (sentry-android-replay,
// which is not on the class path): one node of the tree the replay walks to decide which parts of
// the screen it masks.
package io.sentry.android.replay.viewhierarchy

import android.graphics.Rect

/**
 * A view or composable as the replay sees it: its size, its depth below the root ([distance]),
 * whether it is masked and the part of it visible in the window; [children] are filled in by the
 * walk that built it.
 */
open class ViewHierarchyNode(
    val x: Float,
    val y: Float,
    val width: Int,
    val height: Int,
    val elevation: Float,
    val distance: Int,
    val parent: ViewHierarchyNode? = null,
    val shouldMask: Boolean = false,
    val isVisible: Boolean = false,
    val visibleRect: Rect? = null,
) {
    var children: List<ViewHierarchyNode>? = null

    /** [distance] under the minified name the replay's callers read. */
    val c: Int
        get() = distance

    /** [children] under the minified name the replay's callers set. */
    var f: List<ViewHierarchyNode>?
        get() = children
        set(value) {
            children = value
        }
}

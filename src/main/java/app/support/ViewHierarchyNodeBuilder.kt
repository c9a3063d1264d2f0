package app.support

import android.graphics.Rect
import android.view.View
import app.util4.PickerComposables
import io.sentry.SentryOptions
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode

/**
 * The replay node of [view], one level below [parent]: its window position and size, the part of
 * it visible on screen, and whether it is masked. A view is masked when it is shown and its class,
 * or one of its superclasses, is in the session replay's mask list and not in its unmask list. The
 * node's children are left for the caller's walk to fill.
 */
fun PickerComposables.buildViewHierarchyNode(
    view: View,
    parent: ViewHierarchyNode?,
    options: SentryOptions
): ViewHierarchyNode {
    val visibleRect = Rect()
    val hasVisibleArea = view.getGlobalVisibleRect(visibleRect)
    val isVisible = view.isShown && hasVisibleArea && visibleRect.width() > 0 && visibleRect.height() > 0
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return ViewHierarchyNode(
        location[0].toFloat(),
        location[1].toFloat(),
        view.width,
        view.height,
        (parent?.elevation ?: 0f) + view.elevation,
        if (parent == null) 0 else parent.distance + 1,
        parent,
        isVisible && isMaskedViewClass(view.javaClass, options),
        isVisible,
        visibleRect
    )
}

/** True when the nearest class of [viewClass]'s hierarchy named in either list is a masked one. */
private fun isMaskedViewClass(viewClass: Class<*>, options: SentryOptions): Boolean {
    val replayOptions = options.sessionReplay
    var current: Class<*>? = viewClass
    while (current != null && current != Any::class.java) {
        val name = current.name
        if (replayOptions.unmaskViewClasses.contains(name)) return false
        if (replayOptions.maskViewClasses.contains(name)) return true
        current = current.superclass
    }
    return false
}

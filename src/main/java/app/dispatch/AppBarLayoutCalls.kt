package app.dispatch

import com.google.android.material.appbar.AppBarLayout

/**
 * AppBarLayout's setExpanded(expanded, animate, force) under the short name the detail's map
 * action calls it by; the force flag has no public counterpart, the public setExpanded applies
 * the change at once either way.
 */
internal fun AppBarLayout.f(expanded: Boolean, animate: Boolean, @Suppress("UNUSED_PARAMETER") force: Boolean) =
    setExpanded(expanded, animate)

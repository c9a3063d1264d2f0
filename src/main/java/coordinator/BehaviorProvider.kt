package coordinator

import androidx.coordinatorlayout.widget.CoordinatorLayout

/** A view that brings its own coordinator behavior when added to a CoordinatorLayout. */
typealias BehaviorProvider = CoordinatorLayout.AttachedBehavior

package coordinator

import androidx.coordinatorlayout.widget.CoordinatorLayout

/** Layout parameters of a child of a CoordinatorLayout, with its behavior. */
typealias CoordinatorLayoutParams = CoordinatorLayout.LayoutParams

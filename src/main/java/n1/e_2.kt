package n1

/** CoordinatorLayout's child layout params (with the child's behaviour) under its short name. */
typealias e_2 = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams

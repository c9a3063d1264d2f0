package fab

/** The floating action button that shrinks to its icon and extends to show its label. */
typealias FloatingActionBase = com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

package coordinator

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** How a child of a CoordinatorLayout reacts to its siblings. */
typealias ViewBehavior<V> = CoordinatorLayout.Behavior<V>

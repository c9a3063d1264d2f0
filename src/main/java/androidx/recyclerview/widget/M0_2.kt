package androidx.recyclerview.widget

import android.view.View

/** The view that the helper snaps to in [layoutManager]'s layout, or null when there is none. */
fun SnapHelper.d(layoutManager: RecyclerView.LayoutManager): View? = findSnapView(layoutManager)

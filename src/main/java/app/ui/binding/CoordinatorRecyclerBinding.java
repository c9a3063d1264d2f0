/*
 * Pairs a CoordinatorLayout root with a RecyclerView supplied by the caller; nothing is looked up
 * or checked, and getRoot returns the coordinator layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import H2.a_2;

public final class CoordinatorRecyclerBinding implements a_2 {
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;

    public CoordinatorRecyclerBinding(CoordinatorLayout coordinatorLayout, RecyclerView recyclerView) {
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.coordinatorLayout;
    }
}

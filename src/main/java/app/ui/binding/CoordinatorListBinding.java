/*
 * Binds a CoordinatorLayout root that contains a RecyclerView with id recyclerView. bind throws
 * naming that id when the list is absent, and casting the root throws ClassCastException when the
 * view passed is another type.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import it.mivenia.android.R;

import app.common.b_2;
import H2.a_2;

public final class CoordinatorListBinding implements a_2 {
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;

    public CoordinatorListBinding(CoordinatorLayout coordinatorLayout, RecyclerView recyclerView) {
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
    }

    public static CoordinatorListBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) b_2.j(view, R.id.recyclerView);
        // Checked before the root is cast, so an absent list is reported even when the root type
        // is also wrong.
        if (recyclerView == null) {
            String name = view.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return new CoordinatorListBinding((CoordinatorLayout) view, recyclerView);
    }

    @Override
    public final View getRoot() {
        return coordinatorLayout;
    }
}

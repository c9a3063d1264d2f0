package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import H2.a_2;

/**
 * Binding whose root is a CoordinatorLayout containing a MaterialToolbar.
 */
public final class CoordinatorToolbarBinding implements a_2 {
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialToolbar toolbar;

    public CoordinatorToolbarBinding(CoordinatorLayout coordinatorLayout, MaterialToolbar toolbar) {
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.coordinatorLayout;
    }
}

package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import H2.a_2;

/**
 * The same shape as CoordinatorToolbarBinding: the coordinator is the root and the toolbar is its
 * child.
 */
public final class CoordinatorToolbarBinding2 implements a_2 {
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialToolbar toolbar;

    public CoordinatorToolbarBinding2(CoordinatorLayout coordinatorLayout, MaterialToolbar toolbar) {
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.coordinatorLayout;
    }
}

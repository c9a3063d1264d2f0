/*
 * Wraps a ConstraintLayout as a binding root together with an integer kind.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import H2.a_2;

public final class ConstraintBinding implements a_2 {
    public final int kind;
    public final ConstraintLayout layout;

    @Override
    public final View getRoot() {
        // Every kind, unknown ones included, returns the same layout, so kind never changes the
        // root.
        switch (this.kind) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }

    public ConstraintBinding(ConstraintLayout constraintLayout, int i) {
        this.kind = i;
        this.layout = constraintLayout;
    }
}

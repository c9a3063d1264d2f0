/*
 * Pairs a ConstraintLayout root with one MaterialButton; both come in through the constructor
 * unchecked, and getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import H2.a_2;

public final class ConstraintButtonBinding implements a_2 {
    public final MaterialButton actionButton;
    public final ConstraintLayout layout;

    public ConstraintButtonBinding(ConstraintLayout layout, MaterialButton actionButton) {
        this.layout = layout;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return this.layout;
    }
}

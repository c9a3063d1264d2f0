package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.widget.ReadAllView;

import H2.a_2;

/**
 * Binding whose root is a ReadAllView containing an action button.
 */
public final class ReadAllButtonBinding implements a_2 {
    public final MaterialButton actionButton;
    public final ReadAllView readAllView;

    public ReadAllButtonBinding(ReadAllView readAllView, MaterialButton actionButton) {
        this.readAllView = readAllView;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return this.readAllView;
    }
}

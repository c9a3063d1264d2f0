package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.R;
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

    /** The read-all button; the same view as {@link #actionButton}. */
    public final MaterialButton getBtnReadAll() {
        return this.actionButton;
    }

    /** The read-all button; the same view as {@link #actionButton}. */
    public final MaterialButton getLabel() {
        return this.actionButton;
    }

    /**
     * Binds a ReadAllView whose read-all layout is already inflated into it; throws
     * NullPointerException naming the button when the layout lacks it.
     */
    public static ReadAllButtonBinding bind(View root) {
        final MaterialButton button = root.findViewById(R.id.btn_read_all);
        if (button == null) {
            final String missingId = root.getResources().getResourceName(R.id.btn_read_all);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ReadAllButtonBinding((ReadAllView) root, button);
    }
}

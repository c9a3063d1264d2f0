/*
 * Wraps an already inflated confirm bar: bind looks up the confirm button under the given root and
 * returns a binding whose getRoot is that same root, typed as a FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import it.mivenia.android.R;

/**
 * Binding of the bar holding a screen's confirm button.
 */
public final class ConfirmButtonContainerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final MaterialButton btnConfirm;

    private ConfirmButtonContainerBinding(FrameLayout rootView, MaterialButton btnConfirm) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ConfirmButtonContainerBinding bind(View rootView) {
        int id = R.id.btn_confirm;
        MaterialButton btnConfirm = rootView.findViewById(id);
        if (btnConfirm != null) {
            // The cast requires the root to be a FrameLayout; a root of any other type throws
            // ClassCastException here.
            return new ConfirmButtonContainerBinding((FrameLayout) rootView, btnConfirm);
        }
        // Reached only when the button is absent; the message names btn_confirm by its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

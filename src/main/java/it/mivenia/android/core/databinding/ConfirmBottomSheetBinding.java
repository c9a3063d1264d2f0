package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.R;

/**
 * Views of a bottom sheet holding a confirm button: the sheet, the container of the button (shown
 * while the choice can be confirmed) and the button.
 */
public final class ConfirmBottomSheetBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout buttonContainer;
    public final MaterialButton confirmButton;

    public ConfirmBottomSheetBinding(FrameLayout rootView, FrameLayout buttonContainer, MaterialButton confirmButton) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.confirmButton = confirmButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an included sheet; rootView must be the sheet's FrameLayout.
     */
    public static ConfirmBottomSheetBinding bind(View rootView) {
        int id = R.id.button_container;
        FrameLayout buttonContainer = rootView.findViewById(id);
        if (buttonContainer != null) {
            id = R.id.confirm_button;
            MaterialButton confirmButton = rootView.findViewById(id);
            if (confirmButton != null) {
                return new ConfirmBottomSheetBinding((FrameLayout) rootView, buttonContainer, confirmButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

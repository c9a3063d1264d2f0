/*
 * Holds the rater dialog's LinearLayout root and its close, good rating, cancel and bad rating
 * buttons, as passed to the public constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the app rater dialog and its four buttons.
 */
public final class RaterDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton btnClose;

    public final MaterialButton btnGoodRating;

    public final MaterialButton btnCancel;

    public final MaterialButton btnBadRating;

    /**
     * Nothing is looked up or checked. The four MaterialButton parameters share a type, so their
     * order must match the fields.
     */
    public RaterDialogBinding(LinearLayout rootView, MaterialButton btnClose, MaterialButton btnGoodRating,
            MaterialButton btnCancel, MaterialButton btnBadRating) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnGoodRating = btnGoodRating;
        this.btnCancel = btnCancel;
        this.btnBadRating = btnBadRating;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

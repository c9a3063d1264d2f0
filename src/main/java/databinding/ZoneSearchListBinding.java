package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;

/**
 * Views of a zone search panel: its ConstraintLayout root and, in the bottom sheet, the button
 * that clears the selected zones. kind tells which layout the binding was made from.
 */
public final class ZoneSearchListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /** The clear-zones button; null when the panel has none. */
    public final LinearLayout clearZoneButton;
    public final int kind;

    public ZoneSearchListBinding(ConstraintLayout rootView, LinearLayout clearZoneButton, int kind) {
        this.rootView = rootView;
        this.clearZoneButton = clearZoneButton;
        this.kind = kind;
    }

    /**
     * Binds an inflated panel; its root must be a ConstraintLayout, or this throws
     * ClassCastException.
     */
    public static ZoneSearchListBinding bind(View rootView) {
        LinearLayout clearZoneButton = rootView.findViewById(R.id.btn_clear_zone);
        return new ZoneSearchListBinding((ConstraintLayout) rootView, clearZoneButton, 0);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

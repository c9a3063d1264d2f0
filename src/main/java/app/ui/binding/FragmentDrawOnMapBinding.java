package app.ui.binding;

import android.gesture.GestureOverlayView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the draw on map screen: the draw panel and its buttons, the gesture overlay and the hint.
 */
public final class FragmentDrawOnMapBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout drawPanel;

    public final MaterialButton buttonConfirm;

    public final MaterialButton cancelButton;

    public final MaterialButton buttonDrawArea;

    public final GestureOverlayView gestureOverlay;

    public final TextView textMapdrawDrawHint;

    public final MaterialButton drawButton;

    public final TextView messageText;

    /** The my-location button: the third button of the layout (id 2131427649). */
    public final MaterialButton buttonMyLocation;

    public FragmentDrawOnMapBinding(ConstraintLayout rootView, FrameLayout drawPanel,
            MaterialButton buttonConfirm, MaterialButton cancelButton, MaterialButton buttonDrawArea,
            GestureOverlayView gestureOverlay, TextView textMapdrawDrawHint) {
        this.rootView = rootView;
        this.drawPanel = drawPanel;
        this.buttonConfirm = buttonConfirm;
        this.cancelButton = cancelButton;
        this.buttonDrawArea = buttonDrawArea;
        this.gestureOverlay = gestureOverlay;
        this.textMapdrawDrawHint = textMapdrawDrawHint;
        this.drawButton = buttonDrawArea;
        this.messageText = textMapdrawDrawHint;
        this.buttonMyLocation = buttonDrawArea;
    }

    /** The bottom bar with the draw and cancel actions: the draw panel. */
    public FrameLayout getBottomActionBar() {
        return drawPanel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}

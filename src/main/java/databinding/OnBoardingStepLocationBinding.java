package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.binding.AdDetailButtonBinding;

/**
 * Views of the onboarding location step (layout fragment_location): the allow button, the deny
 * button, the hint and the text shown once the permission was denied.
 */
public final class OnBoardingStepLocationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton locationAllow;
    public final AdDetailButtonBinding locationDeny;
    public final TextView locationHint;
    public final TextView locationDenied;

    public OnBoardingStepLocationBinding(ConstraintLayout rootView, MaterialButton locationAllow,
            AdDetailButtonBinding locationDeny, TextView locationHint, TextView locationDenied) {
        this.rootView = rootView;
        this.locationAllow = locationAllow;
        this.locationDeny = locationDeny;
        this.locationHint = locationHint;
        this.locationDenied = locationDenied;
    }

    /** The text shown once the permission was granted or denied, as the location step reads it. */
    public TextView getLocationGroup() { return locationDenied; }

    @Override
    public View getRoot() {
        return rootView;
    }
}

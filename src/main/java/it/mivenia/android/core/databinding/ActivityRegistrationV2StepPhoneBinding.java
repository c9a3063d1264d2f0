package it.mivenia.android.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The view of the registration's phone number step, bound as a whole.
 */
public final class ActivityRegistrationV2StepPhoneBinding implements ViewBinding {
    public final View rootView;

    public ActivityRegistrationV2StepPhoneBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityRegistrationV2StepPhoneBinding bind(View rootView) {
        return new ActivityRegistrationV2StepPhoneBinding(rootView);
    }
}

package it.mivenia.android.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The view of the registration's last (consents) step, bound as a whole.
 */
public final class ActivityRegistrationV2StepLastBinding implements ViewBinding {
    public final View rootView;

    public ActivityRegistrationV2StepLastBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityRegistrationV2StepLastBinding bind(View rootView) {
        return new ActivityRegistrationV2StepLastBinding(rootView);
    }
}

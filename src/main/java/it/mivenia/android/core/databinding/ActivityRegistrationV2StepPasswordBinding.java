/*
 * Keeps an already inflated view as the binding's root; bind does no child lookups or null checks,
 * so it accepts any view and cannot fail, and getRoot returns that same view.
 */
package it.mivenia.android.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The view of the registration's password step, bound as a whole.
 */
public final class ActivityRegistrationV2StepPasswordBinding implements ViewBinding {
    public final View rootView;

    public ActivityRegistrationV2StepPasswordBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityRegistrationV2StepPasswordBinding bind(View rootView) {
        return new ActivityRegistrationV2StepPasswordBinding(rootView);
    }
}

/*
 * Wraps a view that was inflated elsewhere; bind looks up no children and checks nothing, so the
 * binding's root is exactly the view it was given, even a null one.
 */
package it.mivenia.android.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The view of the registration's e-mail step, bound as a whole.
 */
public final class ActivityRegistrationV2StepEmailBinding implements ViewBinding {
    public final View rootView;

    public ActivityRegistrationV2StepEmailBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityRegistrationV2StepEmailBinding bind(View rootView) {
        return new ActivityRegistrationV2StepEmailBinding(rootView);
    }
}

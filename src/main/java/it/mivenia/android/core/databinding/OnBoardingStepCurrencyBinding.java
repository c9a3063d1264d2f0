/*
 * Holds the next button and the currency selector of an inflated onboarding currency step. bind
 * finds them under the given root, button first, and builds the binding only when both are
 * present; otherwise it throws an exception naming the first id that was not found.
 */
package it.mivenia.android.core.databinding;

import android.view.View;

import it.mivenia.android.profile.widget.ProfileSelectorView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.core.R;

/**
 * Views of the onboarding currency step: the next button and the currency selector.
 */
public final class OnBoardingStepCurrencyBinding implements ViewBinding {
    public final View rootView;
    public final View button;
    public final ProfileSelectorView profileSelector;

    public OnBoardingStepCurrencyBinding(View rootView, View button, ProfileSelectorView profileSelector) {
        this.rootView = rootView;
        this.button = button;
        this.profileSelector = profileSelector;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views of the inflated layout; a missing view fails with its id.
     */
    public static OnBoardingStepCurrencyBinding bind(View rootView) {
        // The button is looked up before the selector, so when both are missing the message names
        // the button's id.
        int id = R.id.button;
        View button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.profile_selector;
            // Inferred as ProfileSelectorView, so a view of another class under profile_selector
            // throws ClassCastException here rather than the missing-view exception.
            ProfileSelectorView profileSelector = ViewBindings.findChildViewById(rootView, id);
            if (profileSelector != null) {
                return new OnBoardingStepCurrencyBinding(rootView, button, profileSelector);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

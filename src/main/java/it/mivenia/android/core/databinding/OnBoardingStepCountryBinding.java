/*
 * Holds the country selector and the next button of an inflated onboarding country step. bind
 * finds them under the given root, selector first, and builds the binding only when both are
 * present; otherwise it throws an exception naming the first missing id.
 */
package it.mivenia.android.core.databinding;

import android.view.View;

import it.mivenia.android.profile.widget.CountrySelectorView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.core.R;

/**
 * Views of the onboarding country step: the country selector and the next button.
 */
public final class OnBoardingStepCountryBinding implements ViewBinding {
    public final View rootView;
    public final CountrySelectorView countrySelector;
    public final View button;

    public OnBoardingStepCountryBinding(View rootView, CountrySelectorView countrySelector, View button) {
        this.rootView = rootView;
        this.countrySelector = countrySelector;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views of the inflated layout; a missing view fails with its id.
     */
    public static OnBoardingStepCountryBinding bind(View rootView) {
        int id = R.id.country_selector;
        CountrySelectorView countrySelector = ViewBindings.findChildViewById(rootView, id);
        if (countrySelector != null) {
            id = R.id.button;
            // The button is bound as a plain View, so a view of any class with this id is accepted
            // without a cast failure.
            View button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                return new OnBoardingStepCountryBinding(rootView, countrySelector, button);
            }
        }
        // Here id still holds the id of the lookup that failed, so a missing button is reported as
        // the button's id rather than the selector's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

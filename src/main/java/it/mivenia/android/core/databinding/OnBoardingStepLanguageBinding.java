/*
 * Holds the language selector and the next button of an inflated onboarding language step. bind
 * finds the selector first and then the next button under the given root, and builds the binding
 * only when both exist. If either is missing, it throws an exception carrying the resource name of
 * the first id not found.
 */
package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.core.R;
import it.mivenia.android.profile.widget.LanguageSelectorView;

/**
 * Views of the onboarding language step: the selector showing the chosen language and the next
 * button.
 */
public final class OnBoardingStepLanguageBinding implements ViewBinding {
    public final View rootView;
    public final LanguageSelectorView onboardingLanguageFlavorSelector;
    /**
     * Typed as TextView, so any TextView subclass, a Button included, satisfies the lookup; a
     * plain View under this id would throw ClassCastException.
     */
    public final TextView onboardingLanguageNextBtn;

    public OnBoardingStepLanguageBinding(View rootView, LanguageSelectorView onboardingLanguageFlavorSelector, TextView onboardingLanguageNextBtn) {
        this.rootView = rootView;
        this.onboardingLanguageFlavorSelector = onboardingLanguageFlavorSelector;
        this.onboardingLanguageNextBtn = onboardingLanguageNextBtn;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views of the inflated layout; a missing view fails with its id.
     */
    public static OnBoardingStepLanguageBinding bind(View rootView) {
        int id = R.id.onboarding_language_flavor_selector;
        LanguageSelectorView onboardingLanguageFlavorSelector = ViewBindings.findChildViewById(rootView, id);
        if (onboardingLanguageFlavorSelector != null) {
            id = R.id.onboarding_language_next_btn;
            TextView onboardingLanguageNextBtn = ViewBindings.findChildViewById(rootView, id);
            if (onboardingLanguageNextBtn != null) {
                return new OnBoardingStepLanguageBinding(rootView, onboardingLanguageFlavorSelector, onboardingLanguageNextBtn);
            }
        }
        // For example, a layout that has the selector but lacks onboarding_language_next_btn
        // leaves id at that value, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

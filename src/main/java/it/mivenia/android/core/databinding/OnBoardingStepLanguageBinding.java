package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.core.R;

/**
 * Views of the onboarding step with the selector and the next button showing the chosen value.
 */
public final class OnBoardingStepLanguageBinding implements ViewBinding {
    public final View rootView;
    public final View onboardingLanguageFlavorSelector;
    public final TextView onboardingLanguageNextBtn;

    public OnBoardingStepLanguageBinding(View rootView, View onboardingLanguageFlavorSelector, TextView onboardingLanguageNextBtn) {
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
        View onboardingLanguageFlavorSelector = ViewBindings.findChildViewById(rootView, id);
        if (onboardingLanguageFlavorSelector != null) {
            id = R.id.onboarding_language_next_btn;
            TextView onboardingLanguageNextBtn = ViewBindings.findChildViewById(rootView, id);
            if (onboardingLanguageNextBtn != null) {
                return new OnBoardingStepLanguageBinding(rootView, onboardingLanguageFlavorSelector, onboardingLanguageNextBtn);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

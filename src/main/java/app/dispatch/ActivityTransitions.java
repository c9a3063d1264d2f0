/*
 * Static helpers for two jobs. The first is setting transition animations on the filters and
 * onboarding screens through Activity.overrideActivityTransition. The filters helpers set one
 * animation resource and pass 0 for the other. The second job is building android.credentials
 * requests by calling the platform constructors and builders directly. The builder helpers return
 * builders, not built requests.
 */
package app.dispatch;

import android.credentials.ClearCredentialStateRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;

import it.mivenia.android.R;
import it.mivenia.android.filters.presentation.FiltersActivity;
import it.mivenia.android.onboarding.presentation.OnBoardingActivity;

public abstract class ActivityTransitions {
    public static void clearActivityTransition() {
    }

    public static void overrideFiltersTransition(FiltersActivity filtersActivity) {
        // enter animation resource id
        filtersActivity.overrideActivityTransition(0, R.anim.activity_transitions_anim, 0);
    }

    public static void resetActivityTransition() {
    }

    public static ClearCredentialStateRequest createClearCredentialStateRequest(Bundle bundle) {
        return new ClearCredentialStateRequest(bundle);
    }

    public static CredentialOption.Builder createCredentialOptionBuilder(String str, Bundle bundle, Bundle bundle2) {
        return new CredentialOption.Builder(str, bundle, bundle2);
    }

    public static GetCredentialRequest.Builder createGetCredentialRequestBuilder(Bundle bundle) {
        return new GetCredentialRequest.Builder(bundle);
    }

    public static void noopTransition() {
    }

    public static void addCredentialOption(GetCredentialRequest.Builder builder, CredentialOption credentialOption) {
        builder.addCredentialOption(credentialOption);
    }

    public static void overrideFiltersExitTransition(FiltersActivity filtersActivity) {
        // exit animation resource id
        filtersActivity.overrideActivityTransition(1, 0, R.anim.activity_transitions_anim_2);
    }

    /** Same as {@link #overrideFiltersTransition}, under the name the filters screen calls. */
    public static void overrideOpenTransition(FiltersActivity filtersActivity) {
        overrideFiltersTransition(filtersActivity);
    }

    /** Same as {@link #overrideFiltersExitTransition}, under the name the filters screen calls. */
    public static void overrideCloseTransition(FiltersActivity filtersActivity) {
        overrideFiltersExitTransition(filtersActivity);
    }

    public static void overrideOnBoardingTransition(OnBoardingActivity onBoardingActivity) {
        // Open override with 0 for both resources, so the onboarding screen opens with no
        // animation.
        onBoardingActivity.overrideActivityTransition(0, 0, 0);
    }
}

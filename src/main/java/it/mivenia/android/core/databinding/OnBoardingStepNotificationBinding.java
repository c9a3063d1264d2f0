package it.mivenia.android.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The onboarding notification step; its views are used only through the layout.
 */
public final class OnBoardingStepNotificationBinding implements ViewBinding {
    public final View rootView;

    public OnBoardingStepNotificationBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views of the inflated layout; a missing view fails with its id.
     */
    public static OnBoardingStepNotificationBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new OnBoardingStepNotificationBinding(rootView);
    }
}

/*
 * Binds the onboarding login step's views. bind finds five views in order with findViewById and,
 * if any is absent, throws naming the first missing id. The public constructor takes views already
 * found and checks none of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.R;

/**
 * Binding of the login step of the onboarding (on_boarding_step_login): the skip button, the
 * sign-in-with button, the continue button, the login button and the ad detail button.
 */
public final class OnBoardingStepLoginBinding implements ViewBinding {
    private final View rootView;

    /**
     * skipBtn and signInWithBtn are typed as plain View, so any view type in the layout binds
     * under those ids.
     */
    public final View skipBtn;

    public final View signInWithBtn;

    public final LinearLayout button;

    public final MaterialButton loginBtn;

    /** The ad detail button, bound as an included button layout whose root is the button. */
    public final AdDetailButtonBinding adDetailBtn;

    public OnBoardingStepLoginBinding(View rootView, View skipBtn, View signInWithBtn, LinearLayout button,
            MaterialButton loginBtn, AdDetailButtonBinding adDetailBtn) {
        this.rootView = rootView;
        this.skipBtn = skipBtn;
        this.signInWithBtn = signInWithBtn;
        this.button = button;
        this.loginBtn = loginBtn;
        this.adDetailBtn = adDetailBtn;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static OnBoardingStepLoginBinding bind(View rootView) {
        int id = R.id.skip_btn;
        View skipBtn = rootView.findViewById(id);
        if (skipBtn != null) {
            id = R.id.signInWithBtn;
            View signInWithBtn = rootView.findViewById(id);
            if (signInWithBtn != null) {
                id = R.id.button;
                LinearLayout button = rootView.findViewById(id);
                if (button != null) {
                    id = R.id.loginBtn;
                    MaterialButton loginBtn = rootView.findViewById(id);
                    if (loginBtn != null) {
                        id = R.id.adDetailBtn;
                        // The view under adDetailBtn must be a MaterialButton; a view of another
                        // type under that id makes this assignment fail with ClassCastException.
                        MaterialButton adDetailButton = rootView.findViewById(id);
                        if (adDetailButton != null) {
                            // The single button fills both view arguments of
                            // AdDetailButtonBinding, and the third argument is passed as 0.
                            AdDetailButtonBinding adDetailBtn = new AdDetailButtonBinding(adDetailButton, adDetailButton, 0);
                            return new OnBoardingStepLoginBinding(rootView, skipBtn, signInWithBtn, button, loginBtn, adDetailBtn);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id then holds that lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

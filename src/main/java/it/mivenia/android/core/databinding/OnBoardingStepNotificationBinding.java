/*
 * Holds the title, the body text and the button of an inflated onboarding notification step. bind
 * rejects a null root at once, then finds the three views under it in order and builds the binding
 * only when all exist. The first missing view makes it throw with that view's id. A second
 * constructor wraps just a root and leaves the three view fields null.
 */
package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.core.R;

/**
 * The onboarding notification step: its title, its text and the button that moves on.
 */
public final class OnBoardingStepNotificationBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;
    public final TextView body;
    public final MaterialButton button;

    /**
     * Leaves title, body and button null, so code holding a binding built this way must null-check
     * them before use.
     */
    public OnBoardingStepNotificationBinding(View rootView) {
        this(rootView, null, null, null);
    }

    public OnBoardingStepNotificationBinding(View rootView, TextView title, TextView body, MaterialButton button) {
        this.rootView = rootView;
        this.title = title;
        this.body = body;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views of the inflated layout; a missing view fails with its id.
     */
    public static OnBoardingStepNotificationBinding bind(View rootView) {
        // Checked first, so a null root fails with an exception naming the argument before any
        // lookup or the getResources call below can touch it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body != null) {
                id = R.id.button;
                MaterialButton button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    return new OnBoardingStepNotificationBinding(rootView, title, body, button);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

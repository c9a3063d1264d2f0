/*
 * Binds the login screen's views from an inflated layout and holds them for the screen to read.
 * The static bind looks up each required view in a fixed order and passes them all to the private
 * constructor, so bind is the only way to get an instance. Any missing view stops it with a
 * NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import it.mivenia.android.R;

/**
 * Binding of the login screen: its toolbar, title, the login buttons and the terms text.
 */
public final class FragmentLoginBinding implements ViewBinding {
    private final View rootView;

    public final MaterialToolbar toolbar;

    public final TextView titleText;

    public final ViewGroup buttonsLayout;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final MaterialButton tertiaryButton;

    public final View dividerView;

    public final TextView termsText;

    /**
     * Private so that every instance comes from bind, which has already checked that each argument
     * is non-null.
     */
    private FragmentLoginBinding(View rootView, MaterialToolbar toolbar, TextView titleText,
            ViewGroup buttonsLayout, MaterialButton primaryButton, MaterialButton secondaryButton,
            MaterialButton tertiaryButton, View dividerView, TextView termsText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.buttonsLayout = buttonsLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.dividerView = dividerView;
        this.termsText = termsText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each view by id within rootView's tree, nesting one null check per view so that the
     * first missing one ends the chain.
     */
    public static FragmentLoginBinding bind(View rootView) {
        // id always holds the last id tried, so after a failed lookup it names the missing view;
        // for example, if the toolbar and title are found but buttons_layout is not, id still
        // holds R.id.buttons_layout when control reaches the throw.
        int id = 0;
        id = R.id.toolbar;
        MaterialToolbar toolbar = rootView.findViewById(id);
        if (toolbar != null) {
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText != null) {
                id = R.id.buttons_layout;
                ViewGroup buttonsLayout = rootView.findViewById(id);
                if (buttonsLayout != null) {
                    // The primary and secondary buttons are the views under the
                    // menu_action_email_login and menu_action_close ids.
                    id = R.id.menu_action_email_login;
                    MaterialButton primaryButton = rootView.findViewById(id);
                    if (primaryButton != null) {
                        id = R.id.menu_action_close;
                        MaterialButton secondaryButton = rootView.findViewById(id);
                        if (secondaryButton != null) {
                            id = R.id.tertiary_button;
                            MaterialButton tertiaryButton = rootView.findViewById(id);
                            if (tertiaryButton != null) {
                                id = R.id.divider_view;
                                View dividerView = rootView.findViewById(id);
                                if (dividerView != null) {
                                    id = R.id.terms_text;
                                    TextView termsText = rootView.findViewById(id);
                                    if (termsText != null) {
                                        return new FragmentLoginBinding(rootView, toolbar, titleText, buttonsLayout, primaryButton, secondaryButton, tertiaryButton, dividerView, termsText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

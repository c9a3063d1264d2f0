/*
 * Collects the login tip's title, login button and close button from an already inflated root;
 * bind checks them in that order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import it.mivenia.android.R;

/**
 * Binding of the login tip: its title and the login and close buttons. The layout is inflated into the tip view, which is the root.
 */
public final class LayoutLoginTrustTipBinding implements ViewBinding {
    private final View rootView;

    public final TextView loginTitle;

    public final MaterialButton loginButton;

    public final View closeButton;

    private LayoutLoginTrustTipBinding(View rootView, TextView loginTitle, MaterialButton loginButton,
            View closeButton) {
        this.rootView = rootView;
        this.loginTitle = loginTitle;
        this.loginButton = loginButton;
        this.closeButton = closeButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutLoginTrustTipBinding bind(View rootView) {
        // id tracks the lookup in progress, so the shared throw below reports the id of the view
        // that failed, for example the close button's id when only it is absent.
        int id = 0;
        id = R.id.login_title;
        TextView loginTitle = rootView.findViewById(id);
        if (loginTitle != null) {
            id = R.id.login_button;
            MaterialButton loginButton = rootView.findViewById(id);
            if (loginButton != null) {
                id = R.id.close_button;
                View closeButton = rootView.findViewById(id);
                if (closeButton != null) {
                    // The root is kept as a plain View, so any root type is accepted.
                    return new LayoutLoginTrustTipBinding(rootView, loginTitle, loginButton, closeButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

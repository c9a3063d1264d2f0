package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.ad.detail.advertiser.presentation.AdDetailAdvertiserContactButtons;

/**
 * All four buttons are stored as given; getRoot returns the same view whatever kind is.
 */
public final class AdvertiserContactButtonsBinding implements ViewBinding {
    // Identifies which layout this binding was created for.
    public final int kind;

    public final AdDetailAdvertiserContactButtons mContactButtons;

    public final MaterialButton callButton;

    public final MaterialButton shareButton;

    public final MaterialButton emailButton;

    public final MaterialButton chatButton;

    public AdvertiserContactButtonsBinding(final AdDetailAdvertiserContactButtons rootView, final MaterialButton callButton,
            final MaterialButton shareButton, final MaterialButton emailButton, final MaterialButton chatButton,
            final int kind) {
        this.kind = kind;
        this.mContactButtons = rootView;
        this.callButton = callButton;
        this.shareButton = shareButton;
        this.emailButton = emailButton;
        this.chatButton = chatButton;
    }

    @Override
    public View getRoot() {
        // Both branches return mContactButtons, so kind has no effect on the root.
        switch (kind) {
            case 0:
                return this.mContactButtons;
            default:
                return this.mContactButtons;
        }
    }

    /** The primary button, at the centre left of the row. */
    public MaterialButton getPositiveButton() {
        return this.emailButton;
    }

    /** The secondary button, on the left of the row. */
    public MaterialButton getNegativeButton() {
        return this.shareButton;
    }

    /** The tertiary button, on the right of the row. */
    public MaterialButton getNeutralButton() {
        return this.callButton;
    }

    /** The quaternary button, at the centre right of the row. */
    public MaterialButton getExtraButton() {
        return this.chatButton;
    }
}

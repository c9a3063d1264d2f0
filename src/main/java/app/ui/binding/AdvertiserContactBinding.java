/*
 * Holds the views of the advertiser contact section rooted at an AdvertiserContactView, including
 * the contact buttons widget and an empty-state row wrapped in a CheckableRowBinding. No lookup
 * happens here: whoever builds the binding passes every view to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.ad.detail.advertiser.presentation.AdDetailAdvertiserContactButtons;

import app.advertiser.AdvertiserContactView;
import H2.a_2;

public final class AdvertiserContactBinding implements a_2 {
    public final AdvertiserContactView root;
    public final ImageView iconImage;
    public final LinearLayout container;
    public final View divider;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout infoLayout;
    public final TextView addressText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView priceText;
    public final ImageView photoImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final AdDetailAdvertiserContactButtons contactButtons;
    public final MaterialButton contactButton;
    public final CheckableRowBinding emptyState;

    /**
     * The parameters follow a different order from the field declarations; for example,
     * contactButton is third and infoLayout second to last. Several share a type (TextView,
     * ImageView, ConstraintLayout), so swapped arguments still compile and only show up as the
     * wrong view being updated.
     */
    public AdvertiserContactBinding(
            AdvertiserContactView root,
            View divider,
            MaterialButton contactButton,
            AdDetailAdvertiserContactButtons contactButtons,
            TextView addressText,
            LinearLayout container,
            TextView emailText,
            ConstraintLayout footerLayout,
            TextView phoneText,
            TextView priceText,
            ImageView iconImage,
            TextView subtitleText,
            TextView titleText,
            ImageView photoImage,
            ConstraintLayout infoLayout,
            CheckableRowBinding emptyState
    ) {
        this.root = root;
        this.divider = divider;
        this.contactButton = contactButton;
        this.contactButtons = contactButtons;
        this.addressText = addressText;
        this.container = container;
        this.emailText = emailText;
        this.footerLayout = footerLayout;
        this.phoneText = phoneText;
        this.priceText = priceText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.photoImage = photoImage;
        this.infoLayout = infoLayout;
        this.emptyState = emptyState;
    }

    /**
     * Returns root, the first constructor argument.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Holds the views of five layout variants in one class: nine view slots plus a kind number, fixed
 * by one of five constructors told apart only by their parameter types. getRoot reads the kind to
 * choose which slot is the root. Only kind 1 is built here: inflate inflates view_banner and
 * passes it to bind, which looks up each part and calls the kind 1 constructor. The typed getters
 * cast a slot back to the class a given kind stores in it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import it.mivenia.android.R;
import it.mivenia.android.ad.detail.summary.presentation.AdDetailInfoView;
import it.mivenia.android.widget.AppPlaceholderTextView;
import it.mivenia.android.widget.DiscountedPriceView;

public final class AdDetailSummaryBinding implements ViewBinding {
    // Identifies which layout this binding was created for.
    public final int kind;

    /**
     * The root for kind 2, where it is a LinearLayout; bind leaves it null for kind 1.
     */
    public final View adSummaryInfoRow;

    /**
     * The root for kind 4, where it is a MaterialCardView; kinds 0, 2 and 3 put a
     * DiscountedPriceView here and kind 1 a ConstraintLayout.
     */
    public final ViewGroup adSummaryPriceView;

    public final TextView adSummaryTitleTextView;

    /**
     * The root for kinds 0, 1 and 3; kinds 2 and 4 also fill it, but getRoot returns another slot
     * for them.
     */
    public final ViewGroup adSummaryRoot;

    public final View adSummarySubtitleTextView;

    /**
     * Holds an ImageView in every kind but 3, where it holds a Flow helper.
     */
    public final View adSummaryIconView;

    public final View adSummaryBadgeView;

    /**
     * A LottieAnimationView in kind 0, a FrameLayout image container in kind 1, TextViews in kinds
     * 2 and 4 and a ConstraintLayout in kind 3.
     */
    public final View adSummaryAnimationView;

    /**
     * An AppPlaceholderTextView in kinds 0 and 3, a TextView in kinds 2 and 4, and null in kind 1
     * as bind builds it.
     */
    public final View adSummaryPlaceholderTextView;

    /**
     * Kind 3: both the placeholder and the info row slots take AppPlaceholderTextViews, and the
     * subtitle slot takes any View.
     */
    public AdDetailSummaryBinding(final ConstraintLayout adSummaryRoot, final DiscountedPriceView adSummaryPriceView,
            final AdDetailInfoView adSummaryBadgeView, final View adSummarySubtitleTextView,
            final ConstraintLayout adSummaryAnimationView, final TextView adSummaryTitleTextView,
            final Flow adSummaryIconView, final AppPlaceholderTextView adSummaryPlaceholderTextView,
            final AppPlaceholderTextView adSummaryInfoRow) {
        this.kind = 3;
        this.adSummaryRoot = adSummaryRoot;
        this.adSummaryPriceView = adSummaryPriceView;
        this.adSummaryBadgeView = adSummaryBadgeView;
        this.adSummarySubtitleTextView = adSummarySubtitleTextView;
        this.adSummaryAnimationView = adSummaryAnimationView;
        this.adSummaryTitleTextView = adSummaryTitleTextView;
        this.adSummaryIconView = adSummaryIconView;
        this.adSummaryPlaceholderTextView = adSummaryPlaceholderTextView;
        this.adSummaryInfoRow = adSummaryInfoRow;
    }

    @Override
    public View getRoot() {
        // Each kind's root is fixed by its constructor; for example, a banner from bind has kind 1
        // and returns adSummaryRoot, the view bind was given, while kind 4 falls to the default
        // and returns its card.
        switch (kind) {
            case 0:
            case 1:
                return this.adSummaryRoot;
            case 2:
                return this.adSummaryInfoRow;
            case 3:
                return this.adSummaryRoot;
            default:
                return this.adSummaryPriceView;
        }
    }

    /**
     * Kind 4: the MaterialCardView in the price slot is the root, not the ConstraintLayout in the
     * root slot.
     */
    public AdDetailSummaryBinding(final MaterialCardView adSummaryPriceView, final ConstraintLayout adSummaryRoot,
            final TextView adSummaryTitleTextView, final TextView adSummarySubtitleTextView,
            final LinearLayout adSummaryInfoRow, final ImageView adSummaryIconView, final TextView adSummaryBadgeView,
            final TextView adSummaryAnimationView, final TextView adSummaryPlaceholderTextView) {
        this.kind = 4;
        this.adSummaryPriceView = adSummaryPriceView;
        this.adSummaryRoot = adSummaryRoot;
        this.adSummaryTitleTextView = adSummaryTitleTextView;
        this.adSummarySubtitleTextView = adSummarySubtitleTextView;
        this.adSummaryInfoRow = adSummaryInfoRow;
        this.adSummaryIconView = adSummaryIconView;
        this.adSummaryBadgeView = adSummaryBadgeView;
        this.adSummaryAnimationView = adSummaryAnimationView;
        this.adSummaryPlaceholderTextView = adSummaryPlaceholderTextView;
    }

    /**
     * Kind 2: the LinearLayout given first is the root; a second LinearLayout goes into the root
     * slot.
     */
    public AdDetailSummaryBinding(final LinearLayout adSummaryInfoRow, final DiscountedPriceView adSummaryPriceView,
            final TextView adSummaryTitleTextView, final LinearLayout adSummaryRoot,
            final TextView adSummarySubtitleTextView, final ImageView adSummaryIconView, final TextView adSummaryBadgeView,
            final TextView adSummaryAnimationView, final TextView adSummaryPlaceholderTextView) {
        this.kind = 2;
        this.adSummaryInfoRow = adSummaryInfoRow;
        this.adSummaryPriceView = adSummaryPriceView;
        this.adSummaryTitleTextView = adSummaryTitleTextView;
        this.adSummaryRoot = adSummaryRoot;
        this.adSummarySubtitleTextView = adSummarySubtitleTextView;
        this.adSummaryIconView = adSummaryIconView;
        this.adSummaryBadgeView = adSummaryBadgeView;
        this.adSummaryAnimationView = adSummaryAnimationView;
        this.adSummaryPlaceholderTextView = adSummaryPlaceholderTextView;
    }

    /**
     * Kind 1: title, price container, subtitle, badge and image container come before the two View
     * slots that bind leaves null, with the icon last.
     */
    public AdDetailSummaryBinding(final ConstraintLayout adSummaryRoot, final TextView adSummaryTitleTextView,
            final ConstraintLayout adSummaryPriceView, final TextView adSummarySubtitleTextView,
            final ShapeableImageView adSummaryBadgeView, final FrameLayout adSummaryAnimationView,
            final View adSummaryInfoRow, final View adSummaryPlaceholderTextView, final ImageView adSummaryIconView) {
        this.kind = 1;
        this.adSummaryRoot = adSummaryRoot;
        this.adSummaryTitleTextView = adSummaryTitleTextView;
        this.adSummaryPriceView = adSummaryPriceView;
        this.adSummarySubtitleTextView = adSummarySubtitleTextView;
        this.adSummaryBadgeView = adSummaryBadgeView;
        this.adSummaryAnimationView = adSummaryAnimationView;
        this.adSummaryInfoRow = adSummaryInfoRow;
        this.adSummaryPlaceholderTextView = adSummaryPlaceholderTextView;
        this.adSummaryIconView = adSummaryIconView;
    }

    public AdDetailSummaryBinding(final ConstraintLayout adSummaryRoot, final DiscountedPriceView adSummaryPriceView,
            final AdDetailInfoView adSummaryBadgeView, final TextView adSummaryTitleTextView,
            final LottieAnimationView adSummaryAnimationView, final ImageView adSummaryIconView,
            final LinearLayout adSummaryInfoRow, final AppPlaceholderTextView adSummaryPlaceholderTextView,
            final TextView adSummarySubtitleTextView) {
        this.kind = 0;
        this.adSummaryRoot = adSummaryRoot;
        this.adSummaryPriceView = adSummaryPriceView;
        this.adSummaryBadgeView = adSummaryBadgeView;
        this.adSummaryTitleTextView = adSummaryTitleTextView;
        this.adSummaryAnimationView = adSummaryAnimationView;
        this.adSummaryIconView = adSummaryIconView;
        this.adSummaryInfoRow = adSummaryInfoRow;
        this.adSummaryPlaceholderTextView = adSummaryPlaceholderTextView;
        this.adSummarySubtitleTextView = adSummarySubtitleTextView;
    }

    /** Kind 0 (the ad detail summary): the price text, a placeholder until the price is set. */
    public AppPlaceholderTextView getSummaryPlaceholder() {
        // Kinds 0 and 3 store an AppPlaceholderTextView here; a kind 1 binding from bind holds
        // null, so this returns null for it.
        return (AppPlaceholderTextView) this.adSummaryPlaceholderTextView;
    }

    /** Kind 1: the banner title. */
    public TextView getSummarySubtitle() {
        // Casts the View slot; kind 1 stores the subtitle TextView found by bind here.
        return (TextView) this.adSummarySubtitleTextView;
    }

    /** Kind 1: the banner icon. */
    public ImageView getSummaryIcon() {
        return (ImageView) this.adSummaryIconView;
    }

    /** Kind 1: the action link, showing the button text. */
    public TextView getSummaryTitle() {
        return this.adSummaryTitleTextView;
    }

    /** Kind 1: the container of the banner image. */
    public View getBannerImageContainer() {
        // For kind 1 this is the FrameLayout bind found under banner_image_container; other kinds
        // keep other views in this slot.
        return this.adSummaryAnimationView;
    }

    /**
     * Inflates the banner layout (view_banner) into [parent], attached when attachToParent is set,
     * and binds it as kind 1.
     */
    public static AdDetailSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching lets the inflater build layout params for
        // parent; the view is added by hand only when asked, and bind runs either way.
        View root = inflater.inflate(R.layout.view_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated banner layout (view_banner) as kind 1; its root must be the ConstraintLayout. */
    public static AdDetailSummaryBinding bind(View rootView) {
        // id always holds the id looked up last, so the exception below names the first of the six
        // views, in this order, that is missing.
        int id = R.id.summary_price_view;
        // findViewById also checks rootView itself and searches its whole subtree, and the
        // assignment casts the match to the declared type.
        ConstraintLayout priceView = rootView.findViewById(id);
        if (priceView != null) {
            id = R.id.summary_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon != null) {
                id = R.id.summary_subtitle;
                TextView subtitle = rootView.findViewById(id);
                if (subtitle != null) {
                    id = R.id.summary_title;
                    TextView title = rootView.findViewById(id);
                    if (title != null) {
                        id = R.id.banner_image_container;
                        FrameLayout imageContainer = rootView.findViewById(id);
                        if (imageContainer != null) {
                            id = R.id.summary_badge;
                            ShapeableImageView badge = rootView.findViewById(id);
                            // The root cast runs only after all six lookups succeed, so a root of
                            // another class surfaces as a ClassCastException, not a missing-id
                            // one.
                            if (badge != null) {
                                // The banner has no info row and no placeholder.
                                return new AdDetailSummaryBinding((ConstraintLayout) rootView, title, priceView, subtitle,
                                        badge, imageContainer, null, null, icon);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

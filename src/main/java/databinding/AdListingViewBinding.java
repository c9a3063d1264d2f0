/*
 * Gives typed access to the child views of a saved-ads card, so callers read fields instead of
 * finding views themselves. Both inflate methods inflate ad_listing_view and pass the root to
 * bind. bind looks up each required child by id in a fixed order and builds the nested summary
 * binding from the detail_summary view. It either returns a complete binding or throws at the
 * first missing id. The root card is held twice, as rootView and as unreadFrameStroke, and both
 * refer to one object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ads.list.PageIndicatorView;
import it.mivenia.android.R;
import it.mivenia.android.search.results.presentation.SearchResultsContactButtonsLayout;
import it.mivenia.android.widget.AnimatedCheckableFloatingActionButton;
import it.mivenia.android.widget.CheckableFloatingActionButton;

/**
 * Views of an ad card in the saved ads list (layout ad_listing_view): the image gallery with its
 * badges and action buttons, the gallery preview strip, the summary, the contact buttons and the
 * caption. The root card is also the unread frame whose stroke marks an unread ad.
 */
public final class AdListingViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same MaterialCardView as unreadFrameStroke, so a change made
     * through one field shows through the other.
     */
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final FrameLayout adImagesContainer;
    /**
     * Plain FloatingActionButtons, unlike the two checkable buttons below; each field's type must
     * match the class the layout uses under its id.
     */
    @NonNull
    public final FloatingActionButton addNotesActionBtn;
    @NonNull
    public final FloatingActionButton addToCollectionActionBtn;
    /**
     * Bound from the id add_to_saved_ads_action_btn, which differs from the field name, so look
     * for that id when changing the layout.
     */
    @NonNull
    public final AnimatedCheckableFloatingActionButton addToRenveLioActionBtn;
    @NonNull
    public final CheckableFloatingActionButton callAdvertiserActionBtn;
    @NonNull
    public final TextView cardBottomCaption;
    @NonNull
    public final LinearLayout carouselContainer;
    @NonNull
    public final SearchResultsContactButtonsLayout contactButtonsLayout;
    /**
     * A nested binding, not a view: its fields are the summary's children, and its root is the
     * view with id detail_summary.
     */
    @NonNull
    public final AdListingSummaryBinding detailSummary;
    @NonNull
    public final LinearLayout fabContainer;
    @NonNull
    public final ImageView firstGalleryImageIv;
    /**
     * A ViewPager2, bound from gallery_image_card_view.
     */
    @NonNull
    public final ViewPager2 galleryImageCardView;
    @NonNull
    public final TextView newConstructionFlag;
    @NonNull
    public final FrameLayout newMarketingFrameLayout;
    @NonNull
    public final PageIndicatorView pageIndicatorView;
    @NonNull
    public final ImageView secondGalleryImageIv;
    @NonNull
    public final ImageView staticImageView;
    @NonNull
    public final ImageView thirdGalleryImageIv;
    @NonNull
    public final View topSeparator;
    /**
     * Not looked up by id: bind casts the root to MaterialCardView and stores it here as well as
     * in rootView.
     */
    @NonNull
    public final MaterialCardView unreadFrameStroke;
    @NonNull
    public final TextView visibilityFlagView;

    private AdListingViewBinding(@NonNull MaterialCardView rootView, @NonNull FrameLayout adImagesContainer,
            @NonNull FloatingActionButton addNotesActionBtn, @NonNull FloatingActionButton addToCollectionActionBtn,
            @NonNull AnimatedCheckableFloatingActionButton addToRenveLioActionBtn,
            @NonNull CheckableFloatingActionButton callAdvertiserActionBtn, @NonNull TextView cardBottomCaption,
            @NonNull LinearLayout carouselContainer, @NonNull SearchResultsContactButtonsLayout contactButtonsLayout,
            @NonNull AdListingSummaryBinding detailSummary, @NonNull LinearLayout fabContainer,
            @NonNull ImageView firstGalleryImageIv, @NonNull ViewPager2 galleryImageCardView,
            @NonNull TextView newConstructionFlag, @NonNull FrameLayout newMarketingFrameLayout,
            @NonNull PageIndicatorView pageIndicatorView, @NonNull ImageView secondGalleryImageIv,
            @NonNull ImageView staticImageView, @NonNull ImageView thirdGalleryImageIv, @NonNull View topSeparator,
            @NonNull MaterialCardView unreadFrameStroke, @NonNull TextView visibilityFlagView) {
        this.rootView = rootView;
        this.adImagesContainer = adImagesContainer;
        this.addNotesActionBtn = addNotesActionBtn;
        this.addToCollectionActionBtn = addToCollectionActionBtn;
        this.addToRenveLioActionBtn = addToRenveLioActionBtn;
        this.callAdvertiserActionBtn = callAdvertiserActionBtn;
        this.cardBottomCaption = cardBottomCaption;
        this.carouselContainer = carouselContainer;
        this.contactButtonsLayout = contactButtonsLayout;
        this.detailSummary = detailSummary;
        this.fabContainer = fabContainer;
        this.firstGalleryImageIv = firstGalleryImageIv;
        this.galleryImageCardView = galleryImageCardView;
        this.newConstructionFlag = newConstructionFlag;
        this.newMarketingFrameLayout = newMarketingFrameLayout;
        this.pageIndicatorView = pageIndicatorView;
        this.secondGalleryImageIv = secondGalleryImageIv;
        this.staticImageView = staticImageView;
        this.thirdGalleryImageIv = thirdGalleryImageIv;
        this.topSeparator = topSeparator;
        this.unreadFrameStroke = unreadFrameStroke;
        this.visibilityFlagView = visibilityFlagView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * With a null parent and no attach, the root's layout_ attributes give no layout params; the
     * container that later adds the card supplies them.
     */
    @NonNull
    public static AdListingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdListingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here. The parent only supplies layout params, and the view is
        // added by addView below only when asked. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.ad_listing_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the card's views inside rootView, the unread frame card; a missing view throws, naming
     * its id.
     */
    @NonNull
    public static AdListingViewBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. Every failed check breaks out of the missingId block with
        // id still set to it, so only the first missing id in this order is reported, even if
        // later ones are missing too.
        int id;
        missingId: {
            id = R.id.ad_images_container;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view of another class under this id throws ClassCastException instead
            // of the missing-view error, and the same holds for every lookup below.
            FrameLayout adImagesContainer = ViewBindings.findChildViewById(rootView, id);
            if (adImagesContainer == null) {
                break missingId;
            }
            id = R.id.add_notes_action_btn;
            FloatingActionButton addNotesActionBtn = ViewBindings.findChildViewById(rootView, id);
            if (addNotesActionBtn == null) {
                break missingId;
            }
            id = R.id.add_to_collection_action_btn;
            FloatingActionButton addToCollectionActionBtn = ViewBindings.findChildViewById(rootView, id);
            if (addToCollectionActionBtn == null) {
                break missingId;
            }
            id = R.id.add_to_saved_ads_action_btn;
            AnimatedCheckableFloatingActionButton addToRenveLioActionBtn = ViewBindings.findChildViewById(rootView, id);
            if (addToRenveLioActionBtn == null) {
                break missingId;
            }
            id = R.id.call_advertiser_action_btn;
            CheckableFloatingActionButton callAdvertiserActionBtn = ViewBindings.findChildViewById(rootView, id);
            if (callAdvertiserActionBtn == null) {
                break missingId;
            }
            id = R.id.card_bottom_caption;
            TextView cardBottomCaption = ViewBindings.findChildViewById(rootView, id);
            if (cardBottomCaption == null) {
                break missingId;
            }
            id = R.id.carousel_container;
            LinearLayout carouselContainer = ViewBindings.findChildViewById(rootView, id);
            if (carouselContainer == null) {
                break missingId;
            }
            id = R.id.contact_buttons_layout;
            SearchResultsContactButtonsLayout contactButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactButtonsLayout == null) {
                break missingId;
            }
            // Looked up as a plain View because its children are bound by the nested summary
            // binding, not here.
            id = R.id.detail_summary;
            View detailSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (detailSummaryView == null) {
                break missingId;
            }
            // The nested bind can throw on its own. A missing summary child gives a
            // NullPointerException naming that child's id, such as price, which escapes here
            // uncaught. A detail_summary view that is not a ConstraintLayout throws
            // ClassCastException.
            AdListingSummaryBinding detailSummary = AdListingSummaryBinding.bind(detailSummaryView);
            id = R.id.fab_container;
            LinearLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
            if (fabContainer == null) {
                break missingId;
            }
            id = R.id.first_gallery_image_iv;
            ImageView firstGalleryImageIv = ViewBindings.findChildViewById(rootView, id);
            if (firstGalleryImageIv == null) {
                break missingId;
            }
            id = R.id.gallery_image_card_view;
            ViewPager2 galleryImageCardView = ViewBindings.findChildViewById(rootView, id);
            if (galleryImageCardView == null) {
                break missingId;
            }
            id = R.id.new_construction_flag;
            TextView newConstructionFlag = ViewBindings.findChildViewById(rootView, id);
            if (newConstructionFlag == null) {
                break missingId;
            }
            id = R.id.new_marketing_frame_layout;
            FrameLayout newMarketingFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (newMarketingFrameLayout == null) {
                break missingId;
            }
            id = R.id.page_indicator_view;
            PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorView == null) {
                break missingId;
            }
            id = R.id.second_gallery_image_iv;
            ImageView secondGalleryImageIv = ViewBindings.findChildViewById(rootView, id);
            if (secondGalleryImageIv == null) {
                break missingId;
            }
            id = R.id.static_image_view;
            ImageView staticImageView = ViewBindings.findChildViewById(rootView, id);
            if (staticImageView == null) {
                break missingId;
            }
            id = R.id.third_gallery_image_iv;
            ImageView thirdGalleryImageIv = ViewBindings.findChildViewById(rootView, id);
            if (thirdGalleryImageIv == null) {
                break missingId;
            }
            id = R.id.top_separator;
            View topSeparator = ViewBindings.findChildViewById(rootView, id);
            if (topSeparator == null) {
                break missingId;
            }
            // No lookup and no update of id here. A root that is not a MaterialCardView fails this
            // cast with ClassCastException, only after all earlier children were found.
            MaterialCardView unreadFrameStroke = (MaterialCardView) rootView;
            id = R.id.visibility_flag_view;
            TextView visibilityFlagView = ViewBindings.findChildViewById(rootView, id);
            if (visibilityFlagView == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the root is cast again and passed both as
            // rootView and as unreadFrameStroke.
            return new AdListingViewBinding((MaterialCardView) rootView, adImagesContainer, addNotesActionBtn,
                    addToCollectionActionBtn, addToRenveLioActionBtn, callAdvertiserActionBtn, cardBottomCaption,
                    carouselContainer, contactButtonsLayout, detailSummary, fabContainer, firstGalleryImageIv,
                    galleryImageCardView, newConstructionFlag, newMarketingFrameLayout, pageIndicatorView,
                    secondGalleryImageIv, staticImageView, thirdGalleryImageIv, topSeparator, unreadFrameStroke,
                    visibilityFlagView);
        }
        // Turns the numeric id into its full resource name (package, type and entry) for the
        // message; this code is reached only through a break out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

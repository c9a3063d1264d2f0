/*
 * Inflates or wraps the listing card shown over the map and exposes its views as typed final
 * fields. Both inflate methods end in bind, which looks the views up by id in a fixed order. bind
 * throws a NullPointerException naming the first one absent, and only when all thirteen are found
 * is the private constructor called. The one-argument inflate passes no parent. The three-argument
 * one always inflates detached and adds the result to the parent itself when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.R;
import it.mivenia.android.widget.DiscountedPriceView;
import it.mivenia.android.widget.GalleryCounterView;

/**
 * Binding of the listing shown over the map: the badge of its feature, the blacklist button, the
 * new and new construction flags, the price, title and first contact texts, the discounted price
 * and its container, and the gallery (pager, list, counter and the single image shown in its
 * place).
 */
public final class ListingMapBinding implements ViewBinding {
    /**
     * Not cast, so bind works whatever type the inflated root is.
     */
    private final View rootView;

    public final TextView featureBadge;

    public final MaterialButton blacklistButton;

    public final View newConstructionFlag;

    public final View flagNew;

    public final TextView priceText;

    public final TextView contactDateText;

    public final TextView titleText;

    public final View discountContainer;

    public final DiscountedPriceView discountedPrice;

    public final ViewPager2 galleryPager;

    public final ImageView singleImage;

    public final RecyclerView galleryList;

    public final GalleryCounterView galleryCounter;

    /**
     * Private: instances come only from bind, after every argument has been checked for null.
     */
    private ListingMapBinding(View rootView, TextView featureBadge, MaterialButton blacklistButton,
            View newConstructionFlag, View flagNew, TextView priceText, TextView contactDateText,
            TextView titleText, View discountContainer, DiscountedPriceView discountedPrice,
            ViewPager2 galleryPager, ImageView singleImage, RecyclerView galleryList,
            GalleryCounterView galleryCounter) {
        this.rootView = rootView;
        this.featureBadge = featureBadge;
        this.blacklistButton = blacklistButton;
        this.newConstructionFlag = newConstructionFlag;
        this.flagNew = flagNew;
        this.priceText = priceText;
        this.contactDateText = contactDateText;
        this.titleText = titleText;
        this.discountContainer = discountContainer;
        this.discountedPrice = discountedPrice;
        this.galleryPager = galleryPager;
        this.singleImage = singleImage;
        this.galleryList = galleryList;
        this.galleryCounter = galleryCounter;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root gets no layout params from a
     * parent and the caller must add it to a container.
     */
    public static ListingMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListingMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the card's own root rather than the parent, which
        // bind needs; with a non-null parent the root still gets layout params built from that
        // parent.
        View root = inflater.inflate(R.layout.listing_map, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException after
        // inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListingMapBinding bind(View rootView) {
        // id is updated before each lookup, so when a check fails the shared throw at the end
        // names that view; for example, a layout without the gallery counter fails on the last
        // check with the counter's id.
        int id = R.id.feature_badge;
        TextView featureBadge = rootView.findViewById(id);
        if (featureBadge != null) {
            id = R.id.blacklist_button;
            MaterialButton blacklistButton = rootView.findViewById(id);
            if (blacklistButton != null) {
                id = R.id.new_construction_flag;
                View newConstructionFlag = rootView.findViewById(id);
                if (newConstructionFlag != null) {
                    id = R.id.flag_new;
                    View flagNew = rootView.findViewById(id);
                    if (flagNew != null) {
                        id = R.id.price_text;
                        TextView priceText = rootView.findViewById(id);
                        if (priceText != null) {
                            id = R.id.contact_date_text;
                            TextView contactDateText = rootView.findViewById(id);
                            if (contactDateText != null) {
                                id = R.id.title_text;
                                TextView titleText = rootView.findViewById(id);
                                if (titleText != null) {
                                    id = R.id.discount_container;
                                    View discountContainer = rootView.findViewById(id);
                                    if (discountContainer != null) {
                                        id = R.id.discounted_price;
                                        // A typed lookup: a view with this id that is not a
                                        // DiscountedPriceView throws ClassCastException rather
                                        // than the missing-view exception.
                                        DiscountedPriceView discountedPrice = rootView.findViewById(id);
                                        if (discountedPrice != null) {
                                            id = R.id.gallery_pager;
                                            ViewPager2 galleryPager = rootView.findViewById(id);
                                            if (galleryPager != null) {
                                                id = R.id.single_image;
                                                // Required alongside the pager and list, so a layout
                                                // must contain all three to bind.
                                                ImageView singleImage = rootView.findViewById(id);
                                                if (singleImage != null) {
                                                    id = R.id.gallery_list;
                                                    RecyclerView galleryList = rootView.findViewById(id);
                                                    if (galleryList != null) {
                                                        id = R.id.gallery_counter;
                                                        GalleryCounterView galleryCounter = rootView.findViewById(id);
                                                        if (galleryCounter != null) {
                                                            // The root passed to bind is stored as is; each
                                                            // field points into that view tree.
                                                            return new ListingMapBinding(rootView, featureBadge, blacklistButton,
                                                                    newConstructionFlag, flagNew, priceText, contactDateText, titleText,
                                                                    discountContainer, discountedPrice, galleryPager, singleImage,
                                                                    galleryList, galleryCounter);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

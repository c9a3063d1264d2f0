/*
 * Binds the views of the ad map section once its layout is merged into an AdMapSectionView, and
 * offers a Selector that scrolls the section's list to a row and marks that row selected. bind
 * looks up twelve views by id in a fixed order, stops at the first absent one, and wraps the
 * empty-state view in a CheckableRowBinding. The map overlay address view is assigned after
 * construction, so the constructor alone leaves it null. getRoot returns the section view itself.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView;

import H2.a_2;

public final class AdMapSectionBinding implements a_2 {
    /**
     * The root: the same object bind received as rootView, cast to AdMapSectionView.
     */
    public final AdMapSectionView mapSection;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final CardView cardView;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ViewStub viewStub;
    /**
     * The empty_state view wrapped with kind 1, whose getRoot returns the view with no cast.
     */
    public final CheckableRowBinding emptyState;

    /** The address shown over the map; set by {@link #bind}. */
    public TextView tvMapOverlayAddress;

    /**
     * Takes the views in an order that differs from the field declarations, with footer and
     * subtitle before the stub and the title last. It has no parameter for tvMapOverlayAddress, so
     * a binding built here directly keeps that field null until it is assigned.
     */
    public AdMapSectionBinding(AdMapSectionView mapSection, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, CardView cardView, TextView footerText, TextView subtitleText, ViewStub viewStub, CheckableRowBinding emptyState, LinearLayout container, RecyclerView recyclerView, TextView titleText) {
        this.mapSection = mapSection;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.cardView = cardView;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.viewStub = viewStub;
        this.emptyState = emptyState;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Binds view_ad_map_section_2 once it is merged into the section view, which is rootView.
     */
    public static AdMapSectionBinding bind(View rootView) {
        // id always holds the id being looked up. When a lookup yields null, control falls out of
        // the nested checks with id still naming that view. findViewById also matches rootView
        // itself, not only its descendants.
        int id = it.mivenia.android.R.id.first_button;
        MaterialButton firstButton = rootView.findViewById(id);
        if (firstButton != null) {
            id = it.mivenia.android.R.id.second_button;
            MaterialButton secondButton = rootView.findViewById(id);
            if (secondButton != null) {
                id = it.mivenia.android.R.id.third_button;
                MaterialButton thirdButton = rootView.findViewById(id);
                if (thirdButton != null) {
                    id = it.mivenia.android.R.id.card_view;
                    CardView cardView = rootView.findViewById(id);
                    // Example: if card_view is absent, the three buttons are found, id is left at
                    // card_view, the exception names card_view, and the later ids are never looked
                    // up.
                    if (cardView != null) {
                        id = it.mivenia.android.R.id.footer_text;
                        TextView footerText = rootView.findViewById(id);
                        if (footerText != null) {
                            id = it.mivenia.android.R.id.subtitle_text;
                            TextView subtitleText = rootView.findViewById(id);
                            if (subtitleText != null) {
                                id = it.mivenia.android.R.id.view_stub;
                                ViewStub viewStub = rootView.findViewById(id);
                                if (viewStub != null) {
                                    id = it.mivenia.android.R.id.empty_state;
                                    View emptyView = rootView.findViewById(id);
                                    if (emptyView != null) {
                                        id = it.mivenia.android.R.id.container;
                                        LinearLayout container = rootView.findViewById(id);
                                        if (container != null) {
                                            id = it.mivenia.android.R.id.recycler_view;
                                            RecyclerView recyclerView = rootView.findViewById(id);
                                            if (recyclerView != null) {
                                                id = it.mivenia.android.R.id.title_text;
                                                TextView titleText = rootView.findViewById(id);
                                                if (titleText != null) {
                                                    id = it.mivenia.android.R.id.tv_map_overlay_address;
                                                    TextView tvMapOverlayAddress = rootView.findViewById(id);
                                                    if (tvMapOverlayAddress != null) {
                                                        // Kind 1 keeps the empty state view as it is.
                                                        AdMapSectionBinding binding = new AdMapSectionBinding((AdMapSectionView) rootView,
                                                                firstButton, secondButton, thirdButton, cardView, footerText, subtitleText,
                                                                viewStub, new CheckableRowBinding(emptyView, 1), container, recyclerView,
                                                                titleText);
                                                        // Assigned after construction because the
                                                        // constructor takes no argument for it.
                                                        binding.tvMapOverlayAddress = tvMapOverlayAddress;
                                                        return binding;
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
        // Reached only when a lookup returned null; the message carries the resource name of the
        // first absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The selector over the section's list: selecting a position scrolls to it and marks its row. */
    public final Selector getSelector() {
        // Each call builds a new Selector. It holds only the list, so any number of selectors over
        // the same binding behave alike.
        return new Selector(this.recyclerView);
    }

    public static final class Selector {
        private final RecyclerView list;

        Selector(RecyclerView list) {
            this.list = list;
        }

        /**
         * position is an adapter position. The scroll is requested first, and the marking is
         * deferred until after it.
         */
        public void select(int position) {
            this.list.scrollToPosition(position);
            // The marking runs later on the list's thread through post, after scrollToPosition has
            // returned.
            this.list.post(() -> {
                // Only children attached when the runnable runs are touched. Each is selected when
                // its adapter position equals position and deselected otherwise, which clears an
                // earlier selection among them.
                for (int i = 0; i < this.list.getChildCount(); i++) {
                    View child = this.list.getChildAt(i);
                    child.setSelected(this.list.getChildAdapterPosition(child) == position);
                }
            });
        }
    }

    @Override
    public final View getRoot() {
        // Returns the section view passed as mapSection, which bind takes from rootView.
        return this.mapSection;
    }
}

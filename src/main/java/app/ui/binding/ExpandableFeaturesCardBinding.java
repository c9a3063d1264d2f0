/*
 * Inflates the features card layout directly into an ExpandableFeaturesView and collects its
 * children. inflate attaches the layout to the parent, then bind searches that same parent for the
 * title, card, table, row and action in a fixed order. The view found under card_root is wrapped
 * by CheckableRowBinding. The table is stored twice, as cardCheckView and featuresTable, so either
 * name reaches the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import features.ExpandableFeaturesView;
import it.mivenia.android.R;
import it.mivenia.android.widget.ExpandableTableLayout;

/**
 * Views of a features card (expandable_features_card, merged into its {@link ExpandableFeaturesView}):
 * the title, the card holding the table of features, the "show more" row and the action below.
 */
public final class ExpandableFeaturesCardBinding implements ViewBinding {
    /**
     * Public and typed as the ExpandableFeaturesView, whereas getRoot returns the same object only
     * as a plain View.
     */
    public final ExpandableFeaturesView rootView;
    public final TextView cardTitle;
    public final MaterialCardView cardImage;
    public final ExpandableTableLayout<Object> cardCheckView;
    /** Same as cardCheckView: the table of features. */
    public final ExpandableTableLayout<Object> featuresTable;
    public final CheckableRowBinding cardRoot;
    public final MaterialButton detailFeaturesAction;

    private ExpandableFeaturesCardBinding(ExpandableFeaturesView rootView, TextView cardTitle, MaterialCardView cardImage,
            ExpandableTableLayout<Object> cardCheckView, CheckableRowBinding cardRoot, MaterialButton detailFeaturesAction) {
        this.rootView = rootView;
        this.cardTitle = cardTitle;
        this.cardImage = cardImage;
        this.cardCheckView = cardCheckView;
        this.featuresTable = cardCheckView;
        this.cardRoot = cardRoot;
        this.detailFeaturesAction = detailFeaturesAction;
    }

    /** Inflates the card into [parent]; throws naming the first view the layout lacks. */
    public static ExpandableFeaturesCardBinding inflate(LayoutInflater inflater, ExpandableFeaturesView parent) {
        // Passing a parent without an attach flag attaches the inflated children to it, which is
        // why bind then searches the parent itself rather than a returned view.
        inflater.inflate(R.layout.expandable_features_card, parent);
        return bind(parent);
    }

    /**
     * Silences the unchecked warning from assigning the found view to
     * ExpandableTableLayout<Object>, whose type argument is not checked at run time.
     */
    @SuppressWarnings("unchecked")
    public static ExpandableFeaturesCardBinding bind(ExpandableFeaturesView rootView) {
        // id holds the last ID tried, so a failure names the first missing view; with the title
        // and card found but no table, the message names card_check_view.
        int id = R.id.card_title;
        TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
        if (cardTitle != null) {
            id = R.id.card_image;
            MaterialCardView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage != null) {
                id = R.id.card_check_view;
                ExpandableTableLayout<Object> cardCheckView = ViewBindings.findChildViewById(rootView, id);
                if (cardCheckView != null) {
                    id = R.id.card_root;
                    // Fetched as a plain View and handed to CheckableRowBinding.bind, so the row
                    // comes back as its own binding.
                    View cardRoot = ViewBindings.findChildViewById(rootView, id);
                    if (cardRoot != null) {
                        id = R.id.detail_features_action;
                        MaterialButton detailFeaturesAction = ViewBindings.findChildViewById(rootView, id);
                        if (detailFeaturesAction != null) {
                            return new ExpandableFeaturesCardBinding(rootView, cardTitle, cardImage, cardCheckView,
                                    CheckableRowBinding.bind(cardRoot), detailFeaturesAction);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

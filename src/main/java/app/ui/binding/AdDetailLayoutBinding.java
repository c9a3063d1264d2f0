/*
 * Binds the views of two ad detail layouts in one class, told apart by a kind number. Kind 2 is
 * built by a constructor that takes the scroll view and its parts. Kind 30 is built by bind from
 * an inflated widget_ad_detail_layout. Each constructor fills the shared final slots, and kind 30
 * also sets its five extra fields after construction. getRoot reads the kind to return either the
 * scroll view or the content layout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.ad.detail.media.presentation.AdDetailMediaSectionView;
import it.mivenia.android.ad.detail.summary.presentation.AdDetailSummaryView;
import it.mivenia.android.widget.ExpandableTableLayout;
import it.mivenia.android.widget.LockableNestedScrollView;

public final class AdDetailLayoutBinding implements ViewBinding {
    // Identifies which layout this binding was created for.
    public final int kind;

    /**
     * Returned as the root for every kind except 2; in kind 30 it is the bound view itself.
     */
    public final ViewGroup contentLayout;

    public final TextView textView;

    /**
     * Returned by getRoot only for kind 2; kind 30 stores the same view here as in contentLayout.
     */
    public final View rootView;

    public final View mediaSectionView;

    public final View extraView;

    public final View summaryView;

    /**
     * A LinearKindBinding in kind 2; null in kind 30.
     */
    public final Object includedBinding;

    /** kind 30, the costs info (widget_ad_detail_layout): the table of cost rows. */
    public ExpandableTableLayout<Object> rowFeatures;

    /** kind 30: the button that saves the ad. */
    public MaterialButton saveAdButton;

    /** kind 30: the label shown in place of the save button once the ad is saved. */
    public TextView adSavedText;

    /** kind 30: the row of extra information under the costs. */
    public ViewBinding rowExtraInfo;

    /** kind 30: the button that opens the TelreTro request. */
    public MaterialButton btnTelreTro;

    public AdDetailLayoutBinding(final ViewGroup contentLayout, final TextView textView, final View rootView,
            final View mediaSectionView, final TextView extraView, final View summaryView,
            final Object includedBinding, final int kind) {
        this.kind = kind;
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.rootView = rootView;
        this.mediaSectionView = mediaSectionView;
        this.extraView = extraView;
        this.summaryView = summaryView;
        this.includedBinding = includedBinding;
    }

    /**
     * kind 30: binds an inflated widget_ad_detail_layout, whose root is the content layout; the
     * saved label is also its text view.
     */
    public static AdDetailLayoutBinding bind(View view) {
        // id always holds the id looked up last, so when a lookup returns null the exception below
        // names that id; the first missing view in this order ends the chain.
        int id = it.mivenia.android.R.id.row_features;
        final ExpandableTableLayout<Object> rowFeatures = (ExpandableTableLayout<Object>) ViewBindings.findChildViewById(view, id);
        if (rowFeatures != null) {
            id = it.mivenia.android.R.id.save_ad_button;
            final MaterialButton saveAdButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (saveAdButton != null) {
                id = it.mivenia.android.R.id.ad_saved_text;
                final TextView adSavedText = (TextView) ViewBindings.findChildViewById(view, id);
                if (adSavedText != null) {
                    id = it.mivenia.android.R.id.row_extra_info;
                    final View extraInfoView = ViewBindings.findChildViewById(view, id);
                    if (extraInfoView != null) {
                        id = it.mivenia.android.R.id.btn_telre_tro;
                        final MaterialButton btnTelreTro = (MaterialButton) ViewBindings.findChildViewById(view, id);
                        if (btnTelreTro != null) {
                            // The saved label also fills the text view slot, while the media,
                            // extra, summary and included slots stay null, so kind 30 callers read
                            // its parts from the fields set next.
                            final AdDetailLayoutBinding binding = new AdDetailLayoutBinding((ViewGroup) view, adSavedText, view,
                                    null, null, null, null, 30);
                            binding.rowFeatures = rowFeatures;
                            binding.saveAdButton = saveAdButton;
                            binding.adSavedText = adSavedText;
                            // ViewBinding's one abstract method is getRoot, so this lambda wraps
                            // the extra info view as a binding whose root is that view.
                            binding.rowExtraInfo = () -> extraInfoView;
                            binding.btnTelreTro = btnTelreTro;
                            return binding;
                        }
                    }
                }
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // For example, a kind 30 binding returns contentLayout, the view passed to bind.
        switch (kind) {
            case 2:
                return this.rootView;
            default:
                return this.contentLayout;
        }
    }

    /**
     * Kind 2: the scroll view is the root, and contentLayout is the separate LinearLayout the
     * caller passes last.
     */
    public AdDetailLayoutBinding(final LockableNestedScrollView rootView, final TextView textView,
            final AdDetailMediaSectionView mediaSectionView, final View extraView, final AdDetailSummaryView summaryView,
            final LinearKindBinding includedBinding, final LinearLayout contentLayout) {
        this.kind = 2;
        this.rootView = rootView;
        this.textView = textView;
        this.mediaSectionView = mediaSectionView;
        this.extraView = extraView;
        this.summaryView = summaryView;
        this.includedBinding = includedBinding;
        this.contentLayout = contentLayout;
    }
}

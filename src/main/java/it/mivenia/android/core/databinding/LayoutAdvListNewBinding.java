package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;
import it.mivenia.android.ad.collection.presentation.AdListView;

/**
 * Views of the ads list sheet (layout_adv_list_new), included in the ads list screen as
 * adv_list_new: the sheet header that carries the bottom sheet behaviour, and the list of ads in
 * it.
 */
public final class LayoutAdvListNewBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final FrameLayout advListNewHeader;
    public final AdListView calbeFenAdsList;
    /** The list of ads; the same view as {@link #calbeFenAdsList}. */
    public final AdListView adListView;

    public LayoutAdvListNewBinding(CoordinatorLayout rootView, FrameLayout advListNewHeader, AdListView calbeFenAdsList) {
        this.rootView = rootView;
        this.advListNewHeader = advListNewHeader;
        this.calbeFenAdsList = calbeFenAdsList;
        this.adListView = calbeFenAdsList;
    }

    /**
     * Binds an inflated layout_adv_list_new; the root must be the layout's CoordinatorLayout, or
     * the cast fails.
     */
    public static LayoutAdvListNewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        int id = R.id.adv_list_new_header;
        FrameLayout advListNewHeader = rootView.findViewById(id);
        if (advListNewHeader != null) {
            id = R.id.calbe_fen_ads_list;
            AdListView calbeFenAdsList = rootView.findViewById(id);
            if (calbeFenAdsList != null) {
                return new LayoutAdvListNewBinding((CoordinatorLayout) rootView, advListNewHeader, calbeFenAdsList);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import H2.a_2;
import it.mivenia.android.widget.LoadingButton;

/**
 * Holds the views of the search filter screen: a CoordinatorLayout root holding the filter form
 * and the progress button that confirms it.
 */
public final class SearchFilterLayoutBinding implements a_2 {
    public final CoordinatorLayout rootView;
    public final AdSearchFilterBinding searchFilterLayout;
    public final LoadingButton progressBar;

    public SearchFilterLayoutBinding(CoordinatorLayout rootView, AdSearchFilterBinding searchFilterLayout,
            LoadingButton progressBar) {
        this.rootView = rootView;
        this.searchFilterLayout = searchFilterLayout;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

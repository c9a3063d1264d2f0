/*
 * Holds a filter card's title and two value rows in final fields set once by the constructor;
 * getRoot returns the card itself.
 */
package filterbindings;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.widget2.FilterCardView;

/**
 * Views of a filter card (ui_filter_card_view): the title and the two value rows.
 */
public final class FilterCardViewBinding implements ViewBinding {
    public final FilterCardView rootView;
    public final TextView filterTitle;
    public final TextView firstFilterValue;
    public final TextView secondFilterValue;

    /**
     * The caller supplies views already found in the inflated card; nothing here looks them up or
     * checks them for null.
     */
    public FilterCardViewBinding(FilterCardView rootView, TextView filterTitle, TextView firstFilterValue, TextView secondFilterValue) {
        this.rootView = rootView;
        this.filterTitle = filterTitle;
        this.firstFilterValue = firstFilterValue;
        this.secondFilterValue = secondFilterValue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * One click listener class serves two actions of SearchLocationOnMapActivity, picked by actionId.
 * An id of 0 clears the address query kept in the view model's saved state; any other id finishes
 * the activity after its exit transition.
 */
package app.mapdraw2;

import android.view.View;

import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity;

public final class SearchLocationClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final SearchLocationOnMapActivity activity;

    public SearchLocationClickListener(SearchLocationOnMapActivity searchLocationOnMapActivity, int actionId) {
        this.actionId = actionId;
        this.activity = searchLocationOnMapActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        SearchLocationOnMapActivity searchLocationOnMapActivity = this.activity;
        // Any id other than 0, such as 1, takes the finishing branch, and unknown ids raise no
        // error.
        switch (actionId) {
            case 0:
                int i10 = SearchLocationOnMapActivity.DEFAULT_STATE;
                // Stores an empty string through the view model's saved state, with the
                // key first and the value second.
                searchLocationOnMapActivity.getViewModel().getSavedStateHandle().set("key_address_query", "");
                return;
            default:
                int i11 = SearchLocationOnMapActivity.DEFAULT_STATE;
                // Unlike a plain finish, this lets a shared-element return transition run before
                // the activity closes.
                searchLocationOnMapActivity.supportFinishAfterTransition();
                return;
        }
    }
}

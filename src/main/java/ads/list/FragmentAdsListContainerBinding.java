package ads.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;

/**
 * Views of the saved ads container screen (fragment_ads_list_container): the info line about the
 * number of collections, the row of add-to-collection buttons and the frame that holds the list.
 */
public final class FragmentAdsListContainerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView collectionsNumberInfoTitle;
    public final LinearLayout addCollectionButtonsWidget;
    public final FrameLayout adsListContainer;

    public FragmentAdsListContainerBinding(LinearLayout rootView, TextView collectionsNumberInfoTitle,
            LinearLayout addCollectionButtonsWidget, FrameLayout adsListContainer) {
        this.rootView = rootView;
        this.collectionsNumberInfoTitle = collectionsNumberInfoTitle;
        this.addCollectionButtonsWidget = addCollectionButtonsWidget;
        this.adsListContainer = adsListContainer;
    }

    /**
     * Binds an inflated fragment_ads_list_container layout; the root must be the layout's
     * LinearLayout, or the cast fails.
     */
    public static FragmentAdsListContainerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentAdsListContainerBinding(
                (LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.collectionsNumberInfoTitle),
                (LinearLayout) rootView.findViewById(R.id.addCollectionButtonsWidget),
                (FrameLayout) rootView.findViewById(R.id.adsListContainer));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

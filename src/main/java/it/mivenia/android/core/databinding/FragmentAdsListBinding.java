package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;

/**
 * Views of the ads list screen (fragment_ads_list), as far as they are read so far: the root
 * frame of the inflated layout, the toolbar container with the collection header, and the bottom
 * container with the fab container and the wrapper of the add to collection button.
 */
public final class FragmentAdsListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View toolbarContainer;
    public final View advListCollectionHeader;
    public final View bottomContainer;
    public final View fabContainer;
    public final Button addToCollectionWrapper;
    /** The last settled state of the list's bottom sheet, for the views that follow it. */
    public final MutableLiveData<Integer> sheetStateLive = new MutableLiveData<>();
    /** The last settled state of the ads list, for the views that follow it. */
    public final MutableLiveData<Integer> listStateLive = new MutableLiveData<>();

    /**
     * Binding of rootView whose other views are looked up under it; a view the layout lacks is
     * null.
     */
    public FragmentAdsListBinding(FrameLayout rootView) {
        this(rootView, rootView.findViewById(R.id.toolbar_container), rootView.findViewById(R.id.adv_list_collection_header),
                rootView.findViewById(R.id.bottom_container), rootView.findViewById(R.id.fab_container),
                rootView.findViewById(R.id.add_to_collection_wrapper));
    }

    public FragmentAdsListBinding(FrameLayout rootView, View toolbarContainer, View advListCollectionHeader,
            View bottomContainer, View fabContainer, Button addToCollectionWrapper) {
        this.rootView = rootView;
        this.toolbarContainer = toolbarContainer;
        this.advListCollectionHeader = advListCollectionHeader;
        this.bottomContainer = bottomContainer;
        this.fabContainer = fabContainer;
        this.addToCollectionWrapper = addToCollectionWrapper;
    }

    /**
     * Binds an inflated fragment_ads_list layout; the root must be the layout's FrameLayout, or
     * the cast fails.
     */
    public static FragmentAdsListBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        int id = R.id.toolbar_container;
        View toolbarContainer = rootView.findViewById(id);
        if (toolbarContainer != null) {
            id = R.id.adv_list_collection_header;
            View advListCollectionHeader = rootView.findViewById(id);
            if (advListCollectionHeader != null) {
                id = R.id.bottom_container;
                View bottomContainer = rootView.findViewById(id);
                if (bottomContainer != null) {
                    id = R.id.fab_container;
                    View fabContainer = rootView.findViewById(id);
                    if (fabContainer != null) {
                        id = R.id.add_to_collection_wrapper;
                        Button addToCollectionWrapper = rootView.findViewById(id);
                        if (addToCollectionWrapper != null) {
                            return new FragmentAdsListBinding((FrameLayout) rootView, toolbarContainer, advListCollectionHeader,
                                    bottomContainer, fabContainer, addToCollectionWrapper);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

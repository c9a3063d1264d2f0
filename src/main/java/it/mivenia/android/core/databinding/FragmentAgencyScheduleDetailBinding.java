/*
 * Holds the root, the day list and the toolbar of the agency schedule detail screen exactly as the
 * constructor receives them. Nothing is looked up here, so the caller finds the views; getRoot
 * returns the LinearLayout root.
 */
package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the agency schedule detail screen: the list of days and the toolbar.
 */
public final class FragmentAgencyScheduleDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public FragmentAgencyScheduleDetailBinding(LinearLayout rootView, RecyclerView recyclerView,
                                               MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

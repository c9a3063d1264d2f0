/*
 * Holds the home screen's coordinator root, app bar, header, the recycler's parent binding and the
 * recycler, exactly as the constructor receives them. No lookup is done here, so the caller must
 * find each view and pass it in; getRoot returns the coordinator root.
 */
package it.mivenia.android.core.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.LinearKindBinding;
import com.google.android.material.appbar.AppBarLayout;
import it.mivenia.android.widget.HeaderHomePage;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the home screen: the app bar with the header, and the list of sections with its container.
 */
public final class FragmentHomePageBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final HeaderHomePage header;
    /**
     * A binding object, not a view.
     */
    public final LinearKindBinding recyclerParent;
    public final RecyclerView recycler;

    public FragmentHomePageBinding(CoordinatorLayout rootView, AppBarLayout appBar, HeaderHomePage header, LinearKindBinding recyclerParent, RecyclerView recycler) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.header = header;
        this.recyclerParent = recyclerParent;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

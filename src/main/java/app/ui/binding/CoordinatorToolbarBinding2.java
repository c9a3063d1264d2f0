/*
 * Builds the tabs screen in code: a full-size CoordinatorLayout with a toolbar inside an app bar,
 * and below it a fragment container tied to the app bar's scrolling behaviour. Only the
 * coordinator and the toolbar are kept in the binding.
 */
package app.ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import it.mivenia.android.R;

import H2.a_2;

public final class CoordinatorToolbarBinding2 implements a_2 {
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialToolbar toolbar;

    public CoordinatorToolbarBinding2(CoordinatorLayout coordinatorLayout, MaterialToolbar toolbar) {
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    /**
     * Builds the tabs screen: a toolbar over the container that the screen puts its tabs fragment
     * in (id ads_searches_tabs_fragment_container).
     */
    public static CoordinatorToolbarBinding2 inflate(LayoutInflater inflater) {
        Context context = inflater.getContext();
        // Match-parent params are set here because the root is not inflated into any parent that
        // could supply them.
        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(context);
        coordinatorLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The app bar gets no id, so it can be found only by walking the coordinator's children.
        AppBarLayout appBarLayout = new AppBarLayout(context);
        MaterialToolbar toolbar = new MaterialToolbar(context);
        // The toolbar fills the app bar's width and wraps its height. The app bar is added first,
        // so it comes before the container among the coordinator's children.
        toolbar.setId(R.id.toolbar);
        appBarLayout.addView(toolbar, new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        coordinatorLayout.addView(appBarLayout, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FragmentContainerView container = new FragmentContainerView(context);
        // A fragment container needs an id for a fragment to be added to it; this is the id the
        // screen places its tabs fragment into.
        container.setId(R.id.ads_searches_tabs_fragment_container);
        CoordinatorLayout.LayoutParams containerParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior positions the container below the app bar rather than at the top
        // of the coordinator under it.
        containerParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        coordinatorLayout.addView(container, containerParams);
        return new CoordinatorToolbarBinding2(coordinatorLayout, toolbar);
    }

    @Override
    public final View getRoot() {
        return this.coordinatorLayout;
    }
}

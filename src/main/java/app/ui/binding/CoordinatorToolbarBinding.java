/*
 * Builds an activity screen in code rather than from a layout resource: a full-size
 * CoordinatorLayout holding an app bar with a toolbar and, below it, a fragment container. The
 * binding keeps only the coordinator and the toolbar; the app bar and the container are reached
 * through their ids.
 */
package app.ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import it.mivenia.android.R;

import H2.a_2;

public final class CoordinatorToolbarBinding implements a_2 {
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialToolbar toolbar;

    public CoordinatorToolbarBinding(CoordinatorLayout coordinatorLayout, MaterialToolbar toolbar) {
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    /**
     * Builds the screen of a list hosted in an activity: a toolbar over the container that the
     * activity puts its fragment in (id entry_event_collector_view).
     */
    public static CoordinatorToolbarBinding inflate(LayoutInflater inflater) {
        // The inflater supplies only its context. Nothing is inflated and no parent is involved,
        // so the root gets explicit match-parent params.
        Context context = inflater.getContext();
        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(context);
        coordinatorLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AppBarLayout appBarLayout = new AppBarLayout(context);
        // The app bar carries app_bar_layout so code can find it by id; the binding has no field
        // for it.
        appBarLayout.setId(R.id.app_bar_layout);
        MaterialToolbar toolbar = new MaterialToolbar(context);
        toolbar.setId(R.id.toolbar);
        // The toolbar fills the app bar's width and takes its own height. The app bar is added
        // before the container, so it is the coordinator's first child.
        appBarLayout.addView(toolbar, new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        coordinatorLayout.addView(appBarLayout, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FragmentContainerView container = new FragmentContainerView(context);
        // A FragmentContainerView needs an id before a fragment can be added to it, and this is
        // the id the activity targets.
        container.setId(R.id.entry_event_collector_view);
        CoordinatorLayout.LayoutParams containerParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The content scrolls under the app bar's behaviour, as a list below a toolbar does.
        containerParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        coordinatorLayout.addView(container, containerParams);
        // Only the toolbar is returned beside the root, so the caller can set it up; the other
        // views are reachable through the root.
        return new CoordinatorToolbarBinding(coordinatorLayout, toolbar);
    }

    @Override
    public final View getRoot() {
        return this.coordinatorLayout;
    }
}

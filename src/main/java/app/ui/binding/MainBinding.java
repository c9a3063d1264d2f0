/*
 * Wraps the main activity layout so callers reach its views through typed fields instead of
 * repeated lookups. inflate builds R.layout.activity_main and hands the root to bind. bind finds
 * four required views in a fixed order and throws on the first one missing, so every instance
 * holds non-null views. getRoot returns the bound root, whether or not it was attached to a
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import it.mivenia.android.R;

/**
 * Binding of the main activity layout: the fragment holder, the bottom navigation and the sync
 * placeholder. bottomNav and bottomNavigation are the same view.
 */
public final class MainBinding implements ViewBinding {
    private final View rootView;

    public final View contentView;

    public final FrameLayout fragmentContainer;

    public final BottomNavigationView bottomNavigation;

    public final BottomNavigationView bottomNav;

    public final View placeholderSyncView;

    private MainBinding(View rootView, View contentView, FrameLayout fragmentContainer,
            BottomNavigationView bottomNavigation, View placeholderSyncView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.fragmentContainer = fragmentContainer;
        this.bottomNavigation = bottomNavigation;
        // bottomNav is given the same object as bottomNavigation, so a change made through either
        // field shows in both.
        this.bottomNav = bottomNavigation;
        this.placeholderSyncView = placeholderSyncView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the root afterwards lets parent supply layout params
        // while bind still gets the inflated root. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View rootView) {
        int id = R.id.content_view;
        View contentView = rootView.findViewById(id);
        if (contentView != null) {
            id = R.id.fragment_holder;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer != null) {
                id = R.id.bottom_navigation;
                BottomNavigationView bottomNavigation = rootView.findViewById(id);
                if (bottomNavigation != null) {
                    id = R.id.placeholder_sync_view;
                    View placeholderSyncView = rootView.findViewById(id);
                    if (placeholderSyncView != null) {
                        return new MainBinding(rootView, contentView, fragmentContainer, bottomNavigation,
                                placeholderSyncView);
                    }
                }
            }
        }
        // id still holds the id of the lookup that failed. If fragment_holder is missing, for
        // example, the message ends in that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

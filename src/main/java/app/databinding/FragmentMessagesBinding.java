/*
 * Holds the messages screen's views, each passed into the constructor: the root view, a nested
 * binding for the empty view, the container and the toolbar. It keeps no other state and looks up
 * no views itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.LinearKindBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the messages screen: the optional empty view and root container, and the toolbar.
 */
public final class FragmentMessagesBinding implements ViewBinding {
    public final View rootView;
    public final LinearKindBinding emptyView;
    public final FrameLayout rootContainer;
    public final MaterialToolbar toolbar;

    public FragmentMessagesBinding(View rootView, LinearKindBinding emptyView, FrameLayout rootContainer,
                                   MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.rootContainer = rootContainer;
        this.toolbar = toolbar;
    }

    /**
     * Returns the view passed in as rootView, which is what ViewBinding callers attach as the
     * screen.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}

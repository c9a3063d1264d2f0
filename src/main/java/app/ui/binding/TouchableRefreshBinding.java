/*
 * Binds a LinearLayout root containing a CoordinatorLayout with id container, a TouchableWrapper,
 * a SwipeRefreshLayout and a topSheetFragment container. All four must be present; the top sheet
 * container is checked but not kept, and the other three are stored with the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.mivenia.android.R;
import it.mivenia.android.search.map.presentation.widget.TouchableWrapper;

import app.common.b_2;
import H2.a_2;

public final class TouchableRefreshBinding implements a_2 {
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout rootLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TouchableWrapper touchableWrapper;

    public TouchableRefreshBinding(LinearLayout rootLayout, CoordinatorLayout coordinatorLayout, TouchableWrapper touchableWrapper, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.touchableWrapper = touchableWrapper;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static TouchableRefreshBinding bind(View view) {
        // resId advances before each lookup, so a null result leaves it naming the first absent
        // view. Example: if the container, the wrapper and the refresh layout exist but
        // topSheetFragment does not, resId ends at topSheetFragment and that name is thrown.
        int resId = R.id.container;
        CoordinatorLayout coordinator = (CoordinatorLayout) b_2.j(view, R.id.container);
        if (coordinator != null) {
            resId = R.id.touchableWrapper;
            TouchableWrapper wrapper = (TouchableWrapper) b_2.j(view, R.id.touchableWrapper);
            if (wrapper != null) {
                resId = R.id.swipeRefreshLayout;
                SwipeRefreshLayout refresh = (SwipeRefreshLayout) b_2.j(view, R.id.swipeRefreshLayout);
                if (refresh != null) {
                    resId = R.id.topSheetFragment;
                    FragmentContainerView topSheet = (FragmentContainerView) b_2.j(view, R.id.topSheetFragment);
                    if (topSheet != null) {
                        // The root is the view passed to bind, cast to LinearLayout; the
                        // coordinator found by id is a separate field.
                        return new TouchableRefreshBinding((LinearLayout) view, coordinator, wrapper, refresh);
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        String name = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}

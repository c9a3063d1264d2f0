/*
 * Wraps a LinearLayout as a binding root with an integer kind that does not change the root. It
 * can also build, in code, a vertical layout hosting one fragment container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import H2.a_2;

public final class LinearKindBinding implements a_2 {
    public final int kind;
    public final LinearLayout layout;

    @Override
    public final View getRoot() {
        // All six branches return the same layout.
        switch (this.kind) {
            case 0:
                return this.layout;
            case 1:
                return this.layout;
            case 2:
                return this.layout;
            case 3:
                return this.layout;
            case 4:
                return this.layout;
            default:
                return this.layout;
        }
    }

    public LinearKindBinding(LinearLayout linearLayout, int i) {
        this.kind = i;
        this.layout = linearLayout;
    }

    /**
     * Builds the layout of a screen that shows one fragment: a vertical LinearLayout holding the
     * fragment container (R.id.fragment_container) over its whole size. The result has kind 0.
     */
    public static LinearKindBinding inflate(LayoutInflater inflater) {
        // The layout gets no layout params of its own; the parent it is later added to supplies
        // them.
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // A plain FrameLayout, not a FragmentContainerView, carries the container id, and it fills
        // the whole layout.
        FrameLayout container = new FrameLayout(inflater.getContext());
        container.setId(it.mivenia.android.R.id.fragment_container);
        layout.addView(container, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new LinearKindBinding(layout, 0);
    }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.ads.view.AdvPromoBoxView;
import app.ads.view.AdvPromoListView;

/**
 * The views of the promotional boxes of an ad detail: a container holding the box shown at the top
 * of the list and the one shown at its bottom.
 */
public final class AdvPromoListViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    /** The container of both boxes; hiding its root hides the whole list. */
    public final ViewBinding advContainer;

    /** The box of the offer shown first. */
    public final AdvPromoBoxView topAdv;

    /** The box of the offer shown last. */
    public final AdvPromoBoxView bottomAdv;

    private AdvPromoListViewBinding(LinearLayout rootView, LinearLayout container, AdvPromoBoxView topAdv,
            AdvPromoBoxView bottomAdv) {
        this.rootView = rootView;
        this.advContainer = () -> container;
        this.topAdv = topAdv;
        this.bottomAdv = bottomAdv;
    }

    /**
     * Builds the container and its two boxes into parent, which becomes the binding's root.
     */
    public static AdvPromoListViewBinding inflate(LayoutInflater inflater, AdvPromoListView parent) {
        final LinearLayout container = new LinearLayout(inflater.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        final AdvPromoBoxView topAdv = new AdvPromoBoxView(inflater.getContext());
        final AdvPromoBoxView bottomAdv = new AdvPromoBoxView(inflater.getContext());
        container.addView(topAdv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        container.addView(bottomAdv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        parent.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return new AdvPromoListViewBinding(parent, container, topAdv, bottomAdv);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

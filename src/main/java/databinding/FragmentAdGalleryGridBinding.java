package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;

/**
 * Views of the gallery grid of an ad (layout_gallery_fragment2): the FrameLayout root and the
 * RecyclerView holding the images.
 */
public final class FragmentAdGalleryGridBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;

    public FragmentAdGalleryGridBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * Binds an inflated grid; throws NullPointerException naming the view when the RecyclerView is
     * missing, and ClassCastException when the root is not a FrameLayout.
     */
    public static FragmentAdGalleryGridBinding bind(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        return new FragmentAdGalleryGridBinding((FrameLayout) rootView, recyclerView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

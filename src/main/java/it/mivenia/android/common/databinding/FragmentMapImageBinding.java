package it.mivenia.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the static map screen (fragment_map_image): the layout is the map image alone, so the
 * root and mapImage are the same view.
 */
public final class FragmentMapImageBinding implements ViewBinding {
    private final ImageView rootView;
    public final ImageView mapImage;

    public FragmentMapImageBinding(ImageView rootView, ImageView mapImage) {
        this.rootView = rootView;
        this.mapImage = mapImage;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static FragmentMapImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(it.mivenia.android.R.layout.fragment_map_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated fragment_map_image layout; its root must be the map ImageView.
     */
    public static FragmentMapImageBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ImageView mapImage = (ImageView) rootView;
        return new FragmentMapImageBinding(mapImage, mapImage);
    }
}

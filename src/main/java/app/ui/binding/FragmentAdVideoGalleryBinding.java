/*
 * Holds the video gallery screen's toolbar and VideoGalleryView, both handed in through the
 * constructor and stored as given. getRoot returns the ConstraintLayout root so the screen can
 * show it.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import it.mivenia.android.media.video.VideoGalleryView;

/**
 * Binding of the video gallery of an ad: the toolbar and the gallery.
 */
public final class FragmentAdVideoGalleryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialToolbar toolbar;

    public final VideoGalleryView gallery;

    /**
     * Does no lookup or null check on its arguments.
     */
    public FragmentAdVideoGalleryBinding(ConstraintLayout rootView, MaterialToolbar toolbar,
            VideoGalleryView gallery) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.gallery = gallery;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}

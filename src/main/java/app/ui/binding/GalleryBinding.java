package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.gallery2.MediaStripView;

import H2.a_2;

/**
 * Binding for a media strip. The root is MediaStripView, and the nested empty-state binding sits
 * next to the container.
 */
public final class GalleryBinding implements a_2 {
    public final MediaStripView root;
    public final CheckableRowBinding emptyState;
    public final LinearLayout container;

    public GalleryBinding(MediaStripView root, LinearLayout container, CheckableRowBinding emptyState) {
        this.root = root;
        this.container = container;
        this.emptyState = emptyState;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Holds the views of an image carousel: the ImageCarouselView root, the ImageGalleryView inside
 * it, an action button, and an empty-state row wrapped in a CheckableRowBinding.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.imagecarousel.ImageCarouselView;
import it.mivenia.android.media.image.ImageGalleryView;

import H2.a_2;

public final class ImageGalleryBinding implements a_2 {
    public final MaterialButton actionButton;
    public final ImageGalleryView imageGalleryView;
    public final CheckableRowBinding emptyState;
    public final ImageCarouselView root;

    /**
     * Nothing is looked up or checked; the caller passes each view, and getRoot returns root.
     */
    public ImageGalleryBinding(ImageCarouselView root, ImageGalleryView imageGalleryView, MaterialButton actionButton, CheckableRowBinding emptyState) {
        this.root = root;
        this.imageGalleryView = imageGalleryView;
        this.actionButton = actionButton;
        this.emptyState = emptyState;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

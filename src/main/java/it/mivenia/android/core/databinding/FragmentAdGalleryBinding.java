/*
 * Gathers the views of the ad gallery screen from an inflated layout and keeps them in final
 * fields. bind looks up each required view by id and stops with an exception naming the first
 * missing one. The constructor then derives three more fields from the found views, so the same
 * view can be read under a second name.
 */
package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.R;
import it.mivenia.android.media.video.VideoGalleryView;

/**
 * Views of the ad gallery screen (gallery_fragment): the back and action buttons, the gallery and
 * the current image's label.
 */
public final class FragmentAdGalleryBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton actionButton;
    public final ImageView backButton;
    public final VideoGalleryView gallery;
    public final TextView labelText;
    /** The bar holding the back and action buttons. */
    public final View toolbar;
    /** The action button, which reports the image shown. */
    public final MaterialButton reportImageButton;
    /** Same as gallery. */
    public final VideoGalleryView galleryView;

    /**
     * Derives the extra fields. toolbar is the back button's parent, or null when it has none.
     * reportImageButton and galleryView hold the same objects as actionButton and gallery.
     */
    public FragmentAdGalleryBinding(FrameLayout rootView, MaterialButton actionButton, ImageView backButton, VideoGalleryView gallery, TextView labelText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.gallery = gallery;
        this.labelText = labelText;
        this.toolbar = (View) backButton.getParent();
        this.reportImageButton = actionButton;
        this.galleryView = gallery;
    }

    /**
     * Binds the views of an inflated gallery_fragment layout; a missing view throws.
     */
    public static FragmentAdGalleryBinding bind(View rootView) {
        // Checks run in the order action_button, back_button, gallery, label_text. id is
        // reassigned before each lookup, so the exception below names the first one missing.
        int id = R.id.action_button;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.gallery;
                VideoGalleryView gallery = ViewBindings.findChildViewById(rootView, id);
                if (gallery != null) {
                    id = R.id.label_text;
                    TextView labelText = ViewBindings.findChildViewById(rootView, id);
                    if (labelText != null) {
                        // The cast needs a FrameLayout root; any other root type throws
                        // ClassCastException instead of the missing-view error.
                        return new FragmentAdGalleryBinding((FrameLayout) rootView, actionButton, backButton, gallery, labelText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

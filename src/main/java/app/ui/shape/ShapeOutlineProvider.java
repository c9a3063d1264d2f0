package app.ui.shape;

import app.delegate.ShapeOutlineDrawable;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Derives the view outline from the image view's shape, building the drawable lazily.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView view;
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView imageView) {
        this.view = imageView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.view;
        // With no shape set, the outline is left unchanged.
        if (imageView.l == null) {
            return;
        }
        if (imageView.k == null) {
            imageView.k = new ShapeOutlineDrawable(imageView.l);
        }
        // Rounds the float bounds to whole pixels before applying them.
        imageView.e.round(bounds);
        imageView.k.setBounds(bounds);
        imageView.k.getOutline(outline);
    }
}

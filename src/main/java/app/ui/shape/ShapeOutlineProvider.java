/*
 * Supplies a ShapeableImageView's outline from its shape appearance model. It caches one drawable
 * for the current model and sizes it to the view's padded content area on each call.
 */
package app.ui.shape;

import app.delegate.ShapeOutlineDrawable;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView view;
    public final Rect bounds = new Rect();
    public ShapeOutlineDrawable outlineDrawable;

    public ShapeOutlineProvider(ShapeableImageView imageView) {
        this.view = imageView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.view;
        // Without a shape model the outline is left as it was given.
        if (imageView.getShapeAppearanceModel() == null) {
            return;
        }
        // The drawable is rebuilt only when the view's model is a different object. The comparison
        // is by reference, so a replaced model always creates a new drawable.
        if (outlineDrawable == null || outlineDrawable.getShapeAppearanceModel() != imageView.getShapeAppearanceModel()) {
            outlineDrawable = new ShapeOutlineDrawable(imageView.getShapeAppearanceModel());
        }
        // For example, a 100x80 view with padding 8 on every side gives bounds (8, 8, 92, 72).
        bounds.set(imageView.getPaddingLeft(), imageView.getPaddingTop(), imageView.getWidth() - imageView.getPaddingRight(), imageView.getHeight() - imageView.getPaddingBottom());
        outlineDrawable.setBounds(bounds);
        outlineDrawable.getOutline(outline);
    }
}

/*
 * Builds and keeps up to date the layered ripple background of a MaterialButton, using the shape,
 * tint, color and inset settings in its public fields. rebuildBackground creates the drawable
 * stack and sets it on the button. getLayer reaches back into that stack, and updateShapes and
 * updateColors push later field changes into the existing layers without a rebuild. inset changes
 * the top and bottom insets and shifts the button's padding by the same amounts. Until
 * rebuildBackground has run, rippleDrawable is null, getLayer returns null and the update methods
 * leave the layers alone.
 */
package app.button;

import R7.A_2;
import R7.j_2;
import R7.n_2;
import R7.x_2;

import T1.g_2;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import app.helpers2.AppStateHolder;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.R;
import util.SingleMapper;

public final class MaterialButtonHelper {
    public final MaterialButton button;
    /**
     * tintList and tintMode are read only in rebuildBackground, and tintMode only when non-null,
     * so changing them later needs a rebuild to show.
     */
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public int cornerRadius = 0;
    public int insetTop = 0;
    public int insetBottom = 0;
    public n_2 shapeAppearanceModel = null;
    public A_2 shapeOverlay = null;
    public g_2 strokeStyle = null;
    public SingleMapper elevationOverlay = null;
    public RippleDrawable rippleDrawable = null;
    public int rippleAlpha = 0;
    public j_2 rippleMask = null;
    public ColorStateList strokeColor = null;
    public ColorStateList rippleColor = null;
    public int insetLeft = 0;
    public int insetRight = 0;
    public int dimension;
    public boolean hasBackgroundColor = false;
    public boolean backgroundBuilt = false;
    public boolean strokeEnabled = false;
    public boolean checkable = false;
    public boolean visible = true;

    public MaterialButtonHelper(MaterialButton button, n_2 shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    // Layer 0 of the inset layer list is the surface drawable, layer 1 the background drawable.
    public final j_2 getLayer(boolean z) {
        // RippleDrawable is a LayerDrawable, so null is returned before the first rebuild. The
        // casts rely on ripple layer 0 being the InsetDrawable content built in rebuildBackground.
        // z true selects index 0 and false selects index 1.
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        return (j_2) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
    }

    public final void inset(int insetTop, int insetBottom) {
        int paddingStart = this.button.getPaddingStart();
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = this.button.getPaddingEnd();
        int paddingBottom = this.button.getPaddingBottom();
        // The old insets are kept so the padding moves by the difference. For example, with
        // paddingTop 20, old insetTop 4 and new insetTop 10, the top padding becomes 20 + 10 - 4 =
        // 26.
        int previousInsetTop = this.insetTop;
        int previousInsetBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        // The fields are set before this call so that a rebuild builds the InsetDrawable with the
        // new insets. Once backgroundBuilt is true, no rebuild happens here.
        if (!this.backgroundBuilt) {
            rebuildBackground();
        }
        this.button.setPaddingRelative(paddingStart, paddingTop + insetTop - previousInsetTop, paddingEnd, paddingBottom + insetBottom - previousInsetBottom);
    }

    public final void rebuildBackground() {
        // All three drawables start from shapeAppearanceModel and, when set, get shapeOverlay and
        // strokeStyle. This one also gets elevationOverlay, the tint settings, cornerRadius and
        // rippleColor, and ends up at layer index 1.
        j_2 materialShapeDrawable = new j_2(this.shapeAppearanceModel);
        if (this.shapeOverlay != null) {
            materialShapeDrawable.u(this.shapeOverlay);
        }
        if (this.strokeStyle != null) {
            materialShapeDrawable.p(this.strokeStyle);
        }
        if (this.elevationOverlay != null) {
            materialShapeDrawable.E = this.elevationOverlay;
        }
        materialShapeDrawable.n(this.button.getContext());
        materialShapeDrawable.setTintList(this.tintList);
        if (this.tintMode != null) {
            materialShapeDrawable.setTintMode(this.tintMode);
        }
        materialShapeDrawable.w(this.cornerRadius);
        materialShapeDrawable.v(this.rippleColor);
        j_2 materialShapeDrawable2 = new j_2(this.shapeAppearanceModel);
        if (this.shapeOverlay != null) {
            materialShapeDrawable2.u(this.shapeOverlay);
        }
        if (this.strokeStyle != null) {
            materialShapeDrawable2.p(this.strokeStyle);
        }
        // Tint 0 is fully transparent. This layer gets the same cornerRadius and, through v,
        // either the theme surface color or 0 when hasBackgroundColor is false.
        materialShapeDrawable2.setTint(0);
        float f2 = this.cornerRadius;
        // Color resolved from a theme attribute when a background color is set.
        int color = this.hasBackgroundColor ? AppStateHolder.resolveColor(this.button, R.attr.colorSurfaceDefault) : 0;
        materialShapeDrawable2.w(f2);
        materialShapeDrawable2.v(ColorStateList.valueOf(color));
        this.rippleMask = new j_2(this.shapeAppearanceModel);
        if (this.shapeOverlay != null) {
            this.rippleMask.u(this.shapeOverlay);
        }
        if (this.strokeStyle != null) {
            this.rippleMask.p(this.strokeStyle);
        }
        // Tint -1 is opaque white. A RippleDrawable uses its mask's alpha to bound the ripple, so
        // the ripple covers the whole shape.
        this.rippleMask.setTint(-1);
        ColorStateList stateAwareColor = P7.a_2.c(this.strokeColor);
        // The array order fixes the indices getLayer uses and draws the surface drawable beneath
        // the tinted one. All four inset fields pad the pair inside the ripple.
        InsetDrawable insetDrawable = new InsetDrawable((Drawable) new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        this.rippleDrawable = new RippleDrawable(stateAwareColor, insetDrawable, this.rippleMask);
        this.button.setBackground(this.rippleDrawable);
        // This relies on rippleDrawable being assigned just above. Copying the drawable state
        // brings the new layer in line with the button's current state rather than its default
        // one.
        j_2 layer = getLayer(false);
        if (layer != null) {
            layer.q(this.rippleAlpha);
            layer.setState(this.button.getDrawableState());
        }
    }

    /**
     * When shapeOverlay is set it is applied through u instead of setShapeAppearanceModel on both
     * inner layers. strokeStyle is reapplied whenever set.
     */
    public final void updateShapes() {
        j_2 outerLayer = getLayer(false);
        j_2 innerLayer = getLayer(true);
        if (outerLayer != null) {
            if (this.shapeOverlay != null) {
                outerLayer.u(this.shapeOverlay);
            } else {
                outerLayer.setShapeAppearanceModel(this.shapeAppearanceModel);
            }
            if (this.strokeStyle != null) {
                outerLayer.p(this.strokeStyle);
            }
        }
        if (innerLayer != null) {
            if (this.shapeOverlay != null) {
                innerLayer.u(this.shapeOverlay);
            } else {
                innerLayer.setShapeAppearanceModel(this.shapeAppearanceModel);
            }
            if (this.strokeStyle != null) {
                innerLayer.p(this.strokeStyle);
            }
        }
        // A ripple built by rebuildBackground has two layers, content and mask, so index 1 picks
        // the mask. Index 2 is used only when a third layer exists.
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1) {
            x_2 shapeAppearanceDrawable = this.rippleDrawable.getNumberOfLayers() > 2 ? (x_2) this.rippleDrawable.getDrawable(2) : (x_2) this.rippleDrawable.getDrawable(1);
            if (shapeAppearanceDrawable != null) {
                shapeAppearanceDrawable.setShapeAppearanceModel(this.shapeAppearanceModel);
                if (shapeAppearanceDrawable instanceof j_2) {
                    j_2 materialShapeDrawable = (j_2) shapeAppearanceDrawable;
                    if (this.shapeOverlay != null) {
                        materialShapeDrawable.u(this.shapeOverlay);
                    }
                    if (this.strokeStyle != null) {
                        materialShapeDrawable.p(this.strokeStyle);
                    }
                }
            }
        }
    }

    /**
     * Reapplies cornerRadius, rippleColor and the surface color the way rebuildBackground does, so
     * changes to those fields or to hasBackgroundColor show without a rebuild.
     */
    public final void updateColors() {
        j_2 layer = getLayer(false);
        j_2 parent = getLayer(true);
        if (layer != null) {
            float f = this.cornerRadius;
            ColorStateList colorStateList = this.rippleColor;
            layer.w(f);
            layer.v(colorStateList);
            if (parent != null) {
                float f2 = this.cornerRadius;
                int i2 = this.hasBackgroundColor ? AppStateHolder.resolveColor(this.button, R.attr.colorSurfaceDefault) : 0;
                parent.w(f2);
                parent.v(ColorStateList.valueOf(i2));
            }
        }
    }
}

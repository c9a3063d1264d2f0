/*
 * Draws a shape's stroke with an animated color and an optional animated color filter. Most
 * stroking work is left to BaseStroke. The constructor turns the model's cap and join into Paint
 * values, starts the color animation and registers it with the layer, and this object listens for
 * changes. addValueCallback can override the color or install a color filter animation. On each
 * draw, the current color and any filter are loaded into the shared paint before the base class
 * draws.
 */
package app.shapes;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.animation.HashCodeHelper;
import app.shared.TypedHelper;
import drawing.SceneDrawable;
import drawing.LongRecord;
import keyframes.CallbackAnimation;
import keyframes.ColorKeyframeAnimation;
import layers.BaseLayer;
import model.StrokeModel;
import util.DrawParams;

public final class ShapeStroke extends BaseStroke {
    public final BaseLayer animationHost;
    public final String name;
    public final boolean hidden;
    public final ColorKeyframeAnimation colorAnimation;
    public CallbackAnimation colorFilterAnimation;

    public ShapeStroke(SceneDrawable drawable, BaseLayer layer, StrokeModel stroke) {
        super(drawable, layer, capFor(stroke),
                joinFor(stroke),
                stroke.miterLimit,
                stroke.opacity,
                stroke.width,
                stroke.dashPattern,
                stroke.dashOffset);

        animationHost = layer;
        name = stroke.name;
        hidden = stroke.hidden;
        colorAnimation = stroke.color.createAnimation();

        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }

    private static Paint.Cap capFor(StrokeModel stroke) {
        // Ordinal 0 maps to BUTT, 1 to ROUND, and any other value to SQUARE.
        switch (HashCodeHelper.ordinal(stroke.capType)) {
            case 0: return Paint.Cap.BUTT;
            case 1: return Paint.Cap.ROUND;
            default: return Paint.Cap.SQUARE;
        }
    }

    private static Paint.Join joinFor(StrokeModel stroke) {
        // Any ordinal above 2 gives a null join to the base constructor.
        switch (HashCodeHelper.ordinal(stroke.joinType)) {
            case 0: return Paint.Join.MITER;
            case 1: return Paint.Join.ROUND;
            case 2: return Paint.Join.BEVEL;
            default: return null;
        }
    }

    @Override
    public void addValueCallback(ColorFilter property, TypedHelper callback) {
        // The base class handles its own properties first, and the checks below add the color and
        // color filter on top.
        super.addValueCallback(property, callback);

        // key of the stroke color property
        if ((Object) property == Integer.valueOf(2)) {
            colorAnimation.setValueCallback(callback);
        } else if (property == LongRecord.COLOR_FILTER) {
            // A new callback replaces the old animation and removes it from the layer, so at most
            // one color filter animation stays registered.
            if (colorFilterAnimation != null) {
                animationHost.removeAnimation(colorFilterAnimation);
            }

            colorFilterAnimation = new CallbackAnimation(callback, null);
            colorFilterAnimation.addUpdateListener(this);
            animationHost.addAnimation(colorFilterAnimation);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, DrawParams keyPath) {
        if (hidden) {
            return;
        }

        Paint paint = this.paint;
        // The color is worked out each draw from the current keyframe and the animation's
        // progress, so no cached color is used.
        paint.setColor(colorAnimation.colorAt(colorAnimation.keyframes.currentKeyframe(), colorAnimation.progress()));

        // Once a color filter animation is set, it is applied on every draw. No path in this class
        // removes it.
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha, keyPath);
    }

    @Override
    public String getName() {
        return name;
    }
}

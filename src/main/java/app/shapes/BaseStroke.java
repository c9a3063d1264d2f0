package app.shapes;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.shared.TypedHelper;
import drawing.LongRecord;
import drawing.SceneDrawable;
import keyframes.AnimationListener;
import keyframes.FloatKeyframeAnimation;
import layers.BaseLayer;
import model.AnimatableFloatValue;
import model.AnimatableIntegerValue;
import util.DrawParams;

/**
 * What every stroke of an animated shape shares: the stroke paint with its cap, join and miter
 * limit, the animated opacity (0 to 100), width and dash pattern, and the paths it outlines. The
 * paths are the path contents that follow the stroke in its group, split in groups by the trim
 * paths of type 2 (which trim the paths that follow them as one); a trim path of type 2 before the
 * stroke trims the first group. Subclasses set the paint color before drawing.
 */
public abstract class BaseStroke implements Content, AnimationListener {
    public final SceneDrawable drawable;
    public final BaseLayer layer;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final FloatKeyframeAnimation opacityAnimation;
    public final FloatKeyframeAnimation widthAnimation;
    public final List<FloatKeyframeAnimation> dashPatternAnimations;
    /** Where the dash pattern starts; null when the stroke has no dash offset. */
    public final FloatKeyframeAnimation dashPatternOffsetAnimation;
    private final float[] dashPatternValues;
    private final List<PathGroup> pathGroups = new ArrayList<>();
    private final Path path = new Path();

    protected BaseStroke(SceneDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width,
            List<AnimatableFloatValue> dashPattern, AnimatableFloatValue offset) {
        this.drawable = drawable;
        this.layer = layer;

        paint.setStyle(Paint.Style.STROKE);
        // A missing cap or join keeps the paint's default (butt, miter).
        if (cap != null) {
            paint.setStrokeCap(cap);
        }
        if (join != null) {
            paint.setStrokeJoin(join);
        }
        paint.setStrokeMiter(miterLimit);

        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        dashPatternOffsetAnimation = offset == null ? null : offset.createAnimation();
        dashPatternAnimations = new ArrayList<>(dashPattern.size());
        for (int i = 0; i < dashPattern.size(); i++) {
            dashPatternAnimations.add(dashPattern.get(i).createAnimation());
        }
        // An odd pattern is repeated once so that dashes and gaps keep alternating.
        dashPatternValues = new float[dashPattern.size() % 2 == 0 ? dashPattern.size() : dashPattern.size() * 2];

        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            layer.addAnimation(dashPatternAnimations.get(i));
        }
        if (dashPatternOffsetAnimation != null) {
            layer.addAnimation(dashPatternOffsetAnimation);
        }

        opacityAnimation.addUpdateListener(this);
        widthAnimation.addUpdateListener(this);
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            dashPatternAnimations.get(i).addUpdateListener(this);
        }
        if (dashPatternOffsetAnimation != null) {
            dashPatternOffsetAnimation.addUpdateListener(this);
        }
    }

    /** The name of the stroke, as key paths match it. */
    public abstract String getName();

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        // The last trim path of type 2 before the stroke trims the paths up to the first trim path
        // of type 2 after it.
        TrimPath trimPathBefore = null;
        for (int i = contentsBefore.size() - 1; i >= 0; i--) {
            Object content = contentsBefore.get(i);
            if (content instanceof TrimPath && ((TrimPath) content).type == 2) {
                trimPathBefore = (TrimPath) content;
            }
        }
        if (trimPathBefore != null) {
            trimPathBefore.addListener(this);
        }

        PathGroup currentGroup = null;
        for (int i = contentsAfter.size() - 1; i >= 0; i--) {
            Object content = contentsAfter.get(i);
            if (content instanceof TrimPath && ((TrimPath) content).type == 2) {
                if (currentGroup != null) {
                    pathGroups.add(currentGroup);
                }
                currentGroup = new PathGroup((TrimPath) content);
                ((TrimPath) content).addListener(this);
            } else if (content instanceof PathContent) {
                if (currentGroup == null) {
                    currentGroup = new PathGroup(trimPathBefore);
                }
                currentGroup.paths.add((PathContent) content);
            }
        }
        if (currentGroup != null) {
            pathGroups.add(currentGroup);
        }
    }

    /**
     * Outlines the paths with the paint at the current opacity (scaled by [parentAlpha], 0 to 255)
     * and width (scaled by [parentMatrix]); [shadow] is applied to the paint, none when null.
     */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, DrawParams shadow) {
        // A matrix that flattens an axis leaves nothing visible to stroke.
        if (Utils.hasZeroScaleAxis(parentMatrix)) {
            return;
        }
        float opacity = opacityAnimation.getFloatValue();
        int alpha = (int) (parentAlpha / 255f * opacity / 100f * 255);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        paint.setStrokeWidth(widthAnimation.getFloatValue() * Utils.getScale(parentMatrix));
        if (paint.getStrokeWidth() <= 0) {
            return;
        }
        applyDashPattern(parentMatrix);
        if (shadow != null) {
            shadow.applyTo(paint);
        } else {
            paint.clearShadowLayer();
        }

        for (int i = 0; i < pathGroups.size(); i++) {
            PathGroup group = pathGroups.get(i);
            path.reset();
            for (int j = group.paths.size() - 1; j >= 0; j--) {
                path.addPath(group.paths.get(j).getPath(), parentMatrix);
            }
            if (group.trimPath != null && !group.trimPath.hidden) {
                // Start and end are percentages of the length and the offset is in degrees.
                Utils.applyTrimPathIfNeeded(path,
                        group.trimPath.startAnimation.getFloatValue() / 100f,
                        group.trimPath.endAnimation.getFloatValue() / 100f,
                        group.trimPath.offsetAnimation.getFloatValue() / 360f);
            }
            canvas.drawPath(path, paint);
        }
    }

    private void applyDashPattern(Matrix parentMatrix) {
        if (dashPatternAnimations.isEmpty()) {
            return;
        }
        float scale = Utils.getScale(parentMatrix);
        for (int i = 0; i < dashPatternValues.length; i++) {
            float value = dashPatternAnimations.get(i % dashPatternAnimations.size()).getFloatValue();
            // A zero dash or gap would be drawn as nothing (or as a solid line), so each is kept at
            // a minimum length: 1 for dashes (even entries) and 0.1 for gaps (odd entries).
            if (i % 2 == 0) {
                value = Math.max(value, 1f);
            } else {
                value = Math.max(value, 0.1f);
            }
            dashPatternValues[i] = value * scale;
        }
        float offset = dashPatternOffsetAnimation == null ? 0f : dashPatternOffsetAnimation.getFloatValue() * scale;
        paint.setPathEffect(new DashPathEffect(dashPatternValues, offset));
    }

    /**
     * Lets a value callback replace the opacity or the width of the stroke; other keys are left to
     * the subclass.
     */
    public void addValueCallback(ColorFilter property, TypedHelper callback) {
        Object key = property;
        if (key == LongRecord.OPACITY) {
            opacityAnimation.setValueCallback(callback);
        } else if (key == LongRecord.STROKE_WIDTH) {
            widthAnimation.setValueCallback(callback);
        }
    }

    /** Paths drawn together, with the trim path applied to them as one (null for none). */
    private static final class PathGroup {
        final List<PathContent> paths = new ArrayList<>();
        final TrimPath trimPath;

        PathGroup(TrimPath trimPath) {
            this.trimPath = trimPath;
        }
    }
}

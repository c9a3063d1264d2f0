package keyframes;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.ShapeModifierContent;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animates a shape between keyframe shapes and gives it as a path. The shape modifiers (such as
 * rounded corners) are applied to the interpolated shape, from the last to the first, before it becomes the path.
 */
public class ShapeKeyframeAnimation extends BaseAnimation {
    private final ShapeData shape = new ShapeData();
    private final Path path = new Path();
    /** The modifiers applied to the shape; null or empty for none. */
    public List shapeModifiers;

    public ShapeKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    protected Object getValue(Keyframe keyframe, float keyframeProgress) {
        Object start = keyframe.startValue;
        Object end = keyframe.endValue == null ? start : keyframe.endValue;
        if (start instanceof Path) {
            // Keyframes that already hold paths are not morphed; the start path holds.
            path.set((Path) start);
            return path;
        }
        shape.interpolateBetween((ShapeData) start, (ShapeData) end, keyframeProgress);
        ShapeData modified = shape;
        if (shapeModifiers != null) {
            for (int i = shapeModifiers.size() - 1; i >= 0; i--) {
                Object modifier = shapeModifiers.get(i);
                if (modifier instanceof ShapeModifierContent) {
                    modified = ((ShapeModifierContent) modifier).modifyShape(modified);
                }
            }
        }
        path.reset();
        MiscUtils.getPathFromData(modified, path);
        return path;
    }
}

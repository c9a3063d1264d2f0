/*
 * Builds a shape layer's outline from its animated shape keyframes and keeps the built Path until
 * something animating it changes. The constructor registers the shape animation with the layer and
 * listens to it. setContents then subscribes to sibling trim paths of type 1 and to shape
 * modifiers. Any update from those sources clears pathValid and invalidates the drawable, so the
 * next getPath rebuilds the path.
 */
package app.shapes;

import android.graphics.ColorFilter;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import app.shared.TypedHelper;
import drawing.SceneDrawable;
import drawing.LongRecord;
import keyframes.AnimationListener;
import keyframes.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import layers.BaseLayer;
import model.ShapeModel;
import util.KeyPathUtils;

public final class ShapeFill implements PathContent, AnimationListener, KeyPathElement {
    public final SceneDrawable drawable;
    /**
     * Cache flag: while true and no value callback is set, getPath returns path without rebuilding
     * it.
     */
    public boolean pathValid;
    public final boolean hidden;
    public final String name;
    public final ShapeKeyframeAnimation shapeAnimation;
    public final Path path = new Path();
    /**
     * Collects the trim paths found in setContents, which getPath applies to the rebuilt path.
     */
    public final app.animation.ApplicationContextSource trimPaths = new app.animation.ApplicationContextSource(1);

    public ShapeFill(SceneDrawable drawable, BaseLayer layer, ShapeModel shape) {
        name = shape.name;
        hidden = shape.hidden;
        this.drawable = drawable;
        shapeAnimation = new ShapeKeyframeAnimation((List) shape.path.keyframes);
        layer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List contents, List contentsAfter) {
        ArrayList<ShapeModifierContent> pathGroups = null;
        for (int index = 0; index < contents.size(); ++index) {
            Object contentAtThisIndex = contents.get(index);

            if(contentAtThisIndex instanceof TrimPath) {
                TrimPath trimPath = (TrimPath) contentAtThisIndex;
                // only trim paths of type 1 are applied to this path
                if (trimPath.type == 1) {
                    trimPaths.entries.add(trimPath);
                    trimPath.addListener(this);
                }
            }
            else if(contentAtThisIndex instanceof ShapeModifierContent){
                // The list is created only when a modifier shows up. With no modifiers,
                // shapeModifiers is set to null, not to an empty list.
                if (pathGroups == null) {
                    pathGroups = new ArrayList<>();
                }
                ShapeModifierContent pathGroup = (ShapeModifierContent) contentAtThisIndex;
                pathGroup.modifierAnimation.addUpdateListener(this);
                pathGroups.add(pathGroup);
            }
        }


        // This assignment replaces any modifier list set by an earlier call.
        shapeAnimation.shapeModifiers = pathGroups;
    }

    @Override
    public void addValueCallback(ColorFilter property, TypedHelper callback) {
        // Only the PATH property is handled here. Every other property is ignored by this content.
        if (property == LongRecord.PATH) {
            shapeAnimation.setValueCallback(callback);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // With a value callback set, the cache is skipped and the path is rebuilt on every call.
        if (pathValid && shapeAnimation.valueCallback == null) {
            return path;
        }
        path.reset();

        // A hidden shape yields an empty path that is marked valid, so it is not rebuilt until a
        // change clears the flag.
        if (hidden) {
            pathValid = true;
            return path;
        }

        Path providedPath = (Path) shapeAnimation.getValue();

        // A null value leaves an empty path and does not set pathValid, so the next call tries
        // again.
        if (providedPath == null) {
            return path;
        }

        // set copies the contents of providedPath, so the even-odd fill rule and the trimming
        // below change only this content's own path.
        path.set(providedPath);
        path.setFillType(Path.FillType.EVEN_ODD);
        trimPaths.applyToPath(path);

        pathValid = true;
        return path;
    }
}

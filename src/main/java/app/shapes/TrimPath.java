/*
 * Holds the animated start, end and offset of a path trim. It registers all three animations with
 * the layer and passes any change in them on to the listeners added with addListener. ShapeFill
 * adds itself this way and uses the values when it rebuilds its path.
 */
package app.shapes;

import java.util.ArrayList;
import java.util.List;

import keyframes.AnimationListener;
import keyframes.FloatKeyframeAnimation;
import layers.BaseLayer;
import model.TrimPathModel;

public final class TrimPath implements Content, AnimationListener {
    public final FloatKeyframeAnimation endAnimation;
    public final boolean hidden;
    /**
     * Copied from the model. ShapeFill applies a trim only when this is 1.
     */
    public final int type;
    public final FloatKeyframeAnimation offsetAnimation;
    public final FloatKeyframeAnimation startAnimation;
    public final ArrayList listeners = new ArrayList();

    public TrimPath(BaseLayer layer, TrimPathModel trimPath) {

        hidden = trimPath.hidden;
        type = trimPath.type;

        startAnimation = trimPath.start.createAnimation();
        endAnimation = trimPath.end.createAnimation();
        offsetAnimation = trimPath.offset.createAnimation();
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // Listeners are notified in the order they were added. A listener added twice is notified
        // twice, since addListener does not check for duplicates.
        for (int i = 0; i < listeners.size(); i++) {
            ((AnimationListener) listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public void setContents(List contents, List contentsAfter) {
    }

    public void addListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** The start of the trim, in percent of the path length. */
    public FloatKeyframeAnimation getStart() {
        return startAnimation;
    }

    /** The end of the trim, in percent of the path length. */
    public FloatKeyframeAnimation getEnd() {
        return endAnimation;
    }

    /** The offset of the trim, in degrees. */
    public FloatKeyframeAnimation getOffset() {
        return offsetAnimation;
    }
}

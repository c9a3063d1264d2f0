package layers;

import java.util.ArrayList;
import java.util.List;

import keyframes.BaseAnimation;

/**
 * A layer of an animated drawing: it owns the keyframe animations of its contents and moves them
 * all when its progress is set.
 */
public class BaseLayer {
    public final List<BaseAnimation> animations = new ArrayList<>();

    /** Adds [animation] to the ones this layer moves; null is ignored. */
    public void addAnimation(BaseAnimation animation) {
        if (animation == null) {
            return;
        }
        animations.add(animation);
    }

    public void removeAnimation(BaseAnimation animation) {
        animations.remove(animation);
    }

    /** Sets the progress (0 to 1) of every animation of the layer. */
    public void setProgress(float progress) {
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }
}

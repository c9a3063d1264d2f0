package drawing;

import com.airbnb.lottie.LottieDrawable;

/**
 * The drawable an animated scene is drawn into: a Lottie drawable, which the shape contents ask to
 * redraw (invalidateSelf) whenever one of their animated values changes.
 */
public class SceneDrawable extends LottieDrawable {
}

package drawing;

import com.airbnb.lottie.LottieProperty;

/**
 * Keys of the animated properties a value callback can replace on a shape content; a content
 * compares the key it is given with these by identity, as Lottie does.
 */
public final class LongRecord {
    /** The color filter of a fill or a stroke. */
    public static final Object COLOR_FILTER = LottieProperty.COLOR_FILTER;
    /** The path of a shape. */
    public static final Object PATH = LottieProperty.PATH;
    /** The opacity (0 to 100) of a fill or a stroke. */
    public static final Object OPACITY = LottieProperty.OPACITY;
    /** The width of a stroke. */
    public static final Object STROKE_WIDTH = LottieProperty.STROKE_WIDTH;

    private LongRecord() {
    }
}

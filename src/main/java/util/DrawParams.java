package util;

import com.airbnb.lottie.utils.DropShadow;

/**
 * The drop shadow a shape content draws with, handed down from its layer (null for none): radius,
 * offset and color, applied to the content's paint.
 */
public class DrawParams extends DropShadow {
    public DrawParams() {
    }

    public DrawParams(float radius, float dx, float dy, int color) {
        super(radius, dx, dy, color);
    }
}

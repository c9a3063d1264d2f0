/*
 * Holds paints, a path and three shadow color variants. The color paint is created before
 * applyShadowColor runs because that method writes into it; the blur paint and its backup copy are
 * built afterwards.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorUtils;

public final class ShadowRenderer {
    /**
     * Each color array matches its stop array in length, three entries for the gradient and four
     * for the spot, and starts zero-filled.
     */
    public static final int[] gradientColors = new int[3];
    public static final float[] gradientStops = {0.0F, 0.5F, 1.0F};
    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = {0.0F, 0.0F, 0.5F, 1.0F};
    public final Paint backupPaint;
    public final Paint blurPaint;
    public final Paint clearPaint;
    public final Paint colorPaint;
    public int primaryAlpha;
    public final Path path;
    public int secondaryAlpha;
    public int tertiaryAlpha;

    public ShadowRenderer() {
        Path path = new Path();
        this.path = path;
        Paint paint = new Paint();
        this.clearPaint = paint;
        this.colorPaint = new Paint();
        // Opaque black.
        applyShadowColor(-16777216);
        paint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG, which backupPaint also inherits through the copy
        // constructor.
        Paint paint2 = new Paint(4);
        this.blurPaint = paint2;
        paint2.setStyle(Paint.Style.FILL);
        Paint paint3 = new Paint(paint2);
        this.backupPaint = paint3;
    }

    /**
     * Stores setAlphaComponent results for alpha 68, 20 and 0; only the first is loaded into a
     * paint here.
     */
    public final void applyShadowColor(int color) {
        this.primaryAlpha = ColorUtils.setAlphaComponent(color, 68);
        this.secondaryAlpha = ColorUtils.setAlphaComponent(color, 20);
        this.tertiaryAlpha = ColorUtils.setAlphaComponent(color, 0);
        this.colorPaint.setColor(this.primaryAlpha);
    }
}

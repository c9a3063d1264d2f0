/*
 * Recolors a shadow according to its elevation radius, using settings read once from theme
 * attributes and the screen density. Only colors whose opaque form equals the configured surface
 * color are changed. The input's alpha channel is kept in the output on every path.
 */
package ui.shadow;

import it.mivenia.android.R;
import pickers.PickerComposables;
import colors.ColorUtils;
import state.AppStateHolder;

import android.content.Context;
import android.graphics.Color;

public final class ColorShadowAdjuster {
    /**
     * Math.round gives 5, which becomes the alpha of the tint before it is composited.
     */
    public static final int SHADOW_SCALE = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int maxAlpha;
    public final int tintColor;
    public final float density;
    public final int targetAlpha;

    public ColorShadowAdjuster(Context context) {
        boolean enabledAttr = PickerComposables.getBoolean(context, R.attr.shadowAdjusterEnabled, false);
        int intAttr = AppStateHolder.getInt(context, R.attr.shadowAdjusterMaxAlpha, 0);
        int intAttr2 = AppStateHolder.getInt(context, R.attr.shadowAdjusterTintColor, 0);
        int intAttr3 = AppStateHolder.getInt(context, R.attr.colorSurfaceDefault, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabledAttr;
        this.maxAlpha = intAttr;
        this.tintColor = intAttr2;
        // Holds the surface color that adjustShadowColor compares against; it is not an alpha
        // value.
        this.targetAlpha = intAttr3;
        this.density = density;
    }

    public final int adjustShadowColor(float radius, int originalColor) {
        float alphaFraction;

        if (!this.enabled || ColorUtils.setAlpha(originalColor, 255) != this.targetAlpha) {
            return originalColor;
        }

        // Calculate alpha fraction based on radius
        if (this.density <= 0.0f || radius <= 0.0f) {
            // A zero or negative density or radius gives a fraction of 0, and the tint step below
            // is skipped.
            alphaFraction = 0.0f;
        } else {
            // Radius in density units, through log1p. For example, radius 2 at density 2 gives ln
            // 2 ≈ 0.693, so the fraction is (2 + 4.5 × 0.693) / 100 ≈ 0.051. The cap of 1 is
            // reached when log1p reaches about 21.8.
            float scaledRadius = (float) Math.log1p(radius / this.density);
            alphaFraction = Math.min((2.0f + 4.5f * scaledRadius) / 100.0f, 1.0f);
        }

        int originalAlpha = Color.alpha(originalColor);
        int opaqueOriginal = ColorUtils.setAlpha(originalColor, 255);
        int interpolatedColor = AppStateHolder.blend(opaqueOriginal, alphaFraction, this.maxAlpha);

        // Skipped when no tint is configured (tint 0) or when the fraction is 0.
        if (alphaFraction > 0.0f && this.tintColor != 0) {
            int tintWithShadowAlpha = ColorUtils.setAlpha(this.tintColor, SHADOW_SCALE);
            interpolatedColor = ColorUtils.compositeColors(tintWithShadowAlpha, interpolatedColor);
        }

        // Puts the input alpha back so that only the color channels change.
        return ColorUtils.setAlpha(interpolatedColor, originalAlpha);
    }
}

/*
 * Holds the app's color constants as longs. Each is made once, when the class loads, by passing a
 * fixed numeric value to ColorUtils.colorOf. AppThemeFactory reads these fields to fill both color
 * schemes. Because the class loads before any field is read, every color is ready by the time a
 * scheme is built.
 */
package app.theme;

import graphics.ColorUtils;

/**
 * This abstract class has only public static final fields, and each is assigned exactly once in
 * the static block below.
 */
public abstract class ColorTokens {
    public static final long background;
    public static final long black;
    public static final long errorContainer;
    public static final long errorLight;
    public static final long inversePrimary;
    public static final long inverseSurface;
    public static final long onBackground;
    public static final long onPrimaryContainer;
    public static final long onSurface;
    public static final long onSurfaceVariant;
    public static final long outline;
    public static final long outlineLight;
    public static final long outlineVariant;
    public static final long primary;
    public static final long primaryContainer;
    public static final long primaryDark;
    public static final long primaryDarkAccent;
    public static final long secondary;
    public static final long surfaceBright;
    public static final long surfaceContainer;
    public static final long surfaceDimLight;
    public static final long surfaceLight;
    public static final long surfaceTint;
    public static final long surfaceVariantLight;
    public static final long tertiary;
    public static final int zeroValue;

    static {
        zeroValue = 0;
        black = ColorUtils.colorOf(4278190080L);
        // Some colors first go into locals and are copied to their fields near the end of the
        // block. The stored values are the same as they would be with direct assignment; only the
        // order of the writes differs.
        long inversePrimaryColor = ColorUtils.colorOf(4281545523L);
        long primaryColor = ColorUtils.colorOf(4279374354L);
        ColorUtils.colorOf(4294967295L);
        long surfaceVariantLightColor = ColorUtils.colorOf(4292861919L);
        long onSurfaceColor = ColorUtils.colorOf(4293779168L);
        long onBackgroundColor = ColorUtils.colorOf(4292306297L);
        long errorContainerColor = ColorUtils.colorOf(4290576417L);
        background = ColorUtils.colorOf(4293850103L);
        primaryDark = ColorUtils.colorOf(4280380053L);
        surfaceLight = ColorUtils.colorOf(4292932324L);
        primaryContainer = ColorUtils.colorOf(4281838418L);
        surfaceBright = ColorUtils.colorOf(4294303191L);
        errorLight = ColorUtils.colorOf(4290847744L);
        outlineLight = ColorUtils.colorOf(4294375160L);
        surfaceDimLight = ColorUtils.colorOf(4292204509L);
        outlineVariant = ColorUtils.colorOf(4290297286L);
        outline = ColorUtils.colorOf(4288784308L);
        onSurfaceVariant = ColorUtils.colorOf(4285428865L);
        onPrimaryContainer = ColorUtils.colorOf(4281480250L);
        ColorUtils.colorOf(4278914062L);
        ColorUtils.colorOf(4279638044L);
        primaryDarkAccent = ColorUtils.colorOf(4280362027L);
        ColorUtils.colorOf(4281086009L);
        ColorUtils.colorOf(4281809991L);
        ColorUtils.colorOf(4283125593L);
        ColorUtils.colorOf(4285757054L);
        ColorUtils.colorOf(4288388771L);
        ColorUtils.colorOf(4292335834L);
        surfaceContainer = ColorUtils.colorOf(4294309623L);
        surfaceTint = ColorUtils.colorOf(4294814002L);
        secondary = ColorUtils.colorOf(4284169490L);
        // These late assignments complete the fields started in locals above. A static final field
        // left unassigned at the end of the block would fail to compile, so each local must stay
        // paired with its field.
        surfaceVariantLight = surfaceVariantLightColor;
        tertiary = ColorUtils.colorOf(4290098613L);
        inversePrimary = inversePrimaryColor;
        primary = primaryColor;
        inverseSurface = ColorUtils.colorOf(4294635243L);
        onSurface = onSurfaceColor;
        onBackground = onBackgroundColor;
        errorContainer = errorContainerColor;
    }

}

/*
 * Gathers theme constants: corner radii from T1_2.o, scale values from T1_2.l, three FontStyle
 * fields, and shapeByKey, a ShapeScheme over three ShapeEntry values from T1_2.c that each pair a
 * font resource with a weight style. All of these are computed in the static block. cornerLarge
 * and handleCorner have constant initializers, so javac copies their values into callers, and
 * changing them means recompiling those callers.
 */
package ui.theme2;

import collections.CollectionUtils;

import font.FontStyle;
import font.ShapeEntry;
import font.ShapeScheme;

import com.google.android.gms.internal.measurement.T1_2;
import it.mivenia.android.R;

public abstract class ShapeTokens {
    public static final long cornerRadius24;

    public static final long cornerRadius20;

    public static final long cornerRadius18;

    public static final long cornerRadius16;

    public static final long cornerRadius14;

    public static final long cornerRadius12;

    public static final long cornerRadius10;

    public static final FontStyle shapeSmall;

    public static final FontStyle shapeMedium;

    public static final FontStyle shapeLarge;

    public static final ShapeScheme shapeByKey;

    public static final long scale2;

    public static final long scale1_5;

    public static final long scale1_25;

    public static final long scale1;

    /** Corner radius, in dp, of the top corners of the app's bottom sheets. */
    public static final float cornerLarge = 16f;

    /**
     * Corner radius, in dp, of a bottom sheet's drag handle: half its 4 dp height, so its ends are
     * fully round.
     */
    public static final float handleCorner = 2f;

    static {
        T1_2.o(40);

        T1_2.o(32);

        T1_2.o(28);

        // Each cornerRadiusN holds T1_2.o(N), with the number in the name matching the argument.
        cornerRadius24 = T1_2.o(24);

        cornerRadius20 = T1_2.o(20);

        cornerRadius18 = T1_2.o(18);

        cornerRadius16 = T1_2.o(16);

        cornerRadius14 = T1_2.o(14);

        cornerRadius12 = T1_2.o(12);

        cornerRadius10 = T1_2.o(10);
        shapeSmall = FontStyle.SMALL;
        shapeMedium = FontStyle.MEDIUM;
        shapeLarge = FontStyle.LARGE;

        T1_2.l(4.0);
        T1_2.l(3.0);
        scale2 = T1_2.l(2.0);
        scale1_5 = T1_2.l(1.5);
        scale1_25 = T1_2.l(1.25);
        scale1 = T1_2.l(1.0);
        T1_2.l(0.75);

        // Entries are built in regular, semibold, bold order before being passed to
        // CollectionUtils.listOf and wrapped in the ShapeScheme.
        ShapeEntry[] entries = {
                T1_2.c(R.font.text_regular, FontStyle.REGULAR),
                T1_2.c(R.font.text_semibold, FontStyle.SEMIBOLD),
                T1_2.c(R.font.text_bold, FontStyle.BOLD)
        };
        shapeByKey = new ShapeScheme(CollectionUtils.listOf(entries));
    }


}

/*
 * Seven float size constants set once in the static block; because they are assigned there and not
 * inline, callers read them at run time instead of copying them.
 */
package ui.theme2;

public abstract class DimensionTokens {
    public static final float zeroDp;
    public static final float fourDp;
    public static final float fourteenDp;
    /** The spacing scale: extra small, small, medium and large gaps. */
    public static final float spacingXs;
    public static final float spacingS;
    public static final float spacingM;
    public static final float spacingL;

    static {
        zeroDp = 0;
        fourDp = 4;
        fourteenDp = 14;
        spacingXs = 4;
        spacingS = 8;
        spacingM = 16;
        spacingL = 24;
    }
}

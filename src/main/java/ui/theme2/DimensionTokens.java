package ui.theme2;

/**
 * Plain float values named by their dp size; no unit conversion happens here.
 */
public abstract class DimensionTokens {
    public static final float zeroDp;
    public static final float fourDp;
    public static final float fourteenDp;

    static {
        zeroDp = 0;
        fourDp = 4;
        fourteenDp = 14;
    }
}

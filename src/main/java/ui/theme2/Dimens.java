package ui.theme2;

/**
 * Spacing values in dp, as plain floats; no unit conversion happens here.
 */
public abstract class Dimens {
    /** Space between the tokens of a token field, across and between rows. */
    public static final float spacing = 8;
}

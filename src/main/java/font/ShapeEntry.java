package font;

/**
 * A font entry of a theme's {@link ShapeScheme}; the same as a {@link FontEntry}.
 */
public final class ShapeEntry extends FontEntry {

    public ShapeEntry(int resId, FontStyle style) {
        super(resId, style);
    }
}

package font;

import java.util.List;

/**
 * The font family of a theme scheme, built from {@link ShapeEntry} fonts; the same as a
 * {@link FontFamily}.
 */
public final class ShapeScheme extends FontFamily {

    public ShapeScheme(List<ShapeEntry> entries) {
        super(entries);
    }
}

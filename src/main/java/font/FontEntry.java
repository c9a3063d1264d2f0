package font;

/**
 * One font of a {@link FontFamily}: the font resource resId drawn at style's weight.
 */
public class FontEntry {
    public final int resId;
    public final FontStyle style;

    public FontEntry(int resId, FontStyle style) {
        this.resId = resId;
        this.style = style;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontEntry && ((FontEntry) other).resId == resId && ((FontEntry) other).style.equals(style);
    }

    @Override
    public int hashCode() {
        return 31 * resId + style.hashCode();
    }

    @Override
    public String toString() {
        return "FontEntry(resId=" + resId + ", style=" + style + ")";
    }
}

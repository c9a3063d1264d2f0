package font;

import java.util.List;

/**
 * A family of font resources, each at its own weight; a text takes the entry closest to the
 * weight it asks for.
 */
public class FontFamily {
    public final List<? extends FontEntry> entries;

    public FontFamily(List<? extends FontEntry> entries) {
        this.entries = entries;
    }

    /**
     * The entry whose weight is closest to the one asked for; on a tie the heavier one. Null when
     * the family is empty.
     */
    public FontEntry closest(FontStyle style) {
        FontEntry best = null;
        for (FontEntry entry : entries) {
            if (best == null) {
                best = entry;
                continue;
            }
            int distance = Math.abs(entry.style.weight - style.weight);
            int bestDistance = Math.abs(best.style.weight - style.weight);
            if (distance < bestDistance || (distance == bestDistance && entry.style.weight > best.style.weight)) {
                best = entry;
            }
        }
        return best;
    }
}

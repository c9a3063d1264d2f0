package font;

import androidx.compose.ui.text.font.FontWeight;

/**
 * A font weight of the app's typography. The constants are the weights the theme tokens name:
 * normal/REGULAR 400, SEMIBOLD 600, bold/BOLD 700, and the small, medium and large weight tokens
 * 400, 500 and 700.
 */
public final class FontStyle {
    public static final FontStyle normal = new FontStyle(400);
    public static final FontStyle bold = new FontStyle(700);
    public static final FontStyle REGULAR = normal;
    public static final FontStyle SEMIBOLD = new FontStyle(600);
    public static final FontStyle BOLD = bold;
    /** The weight token of small text: regular. */
    public static final FontStyle SMALL = normal;
    /** The weight token of medium text: medium (500). */
    public static final FontStyle MEDIUM = new FontStyle(500);
    /** The weight token of large text: bold. */
    public static final FontStyle LARGE = bold;

    /** The weight, from 1 to 1000. */
    public final int weight;

    public FontStyle(int weight) {
        this.weight = weight;
    }

    /** The Compose font weight. */
    public FontWeight toFontWeight() {
        return new FontWeight(weight);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontStyle && ((FontStyle) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        return "FontStyle(weight=" + weight + ")";
    }
}

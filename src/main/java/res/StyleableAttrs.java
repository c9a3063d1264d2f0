package res;

import it.mivenia.android.R;

/**
 * Attribute sets read with obtainStyledAttributes by the views of ad.view. Each set is sorted by
 * attribute id, as obtainStyledAttributes requires, and the position of an attribute is the index
 * its value is read back at.
 */
public final class StyleableAttrs {
    /**
     * The shaped view style: corner height (0), use default (1), corner width (2), secondary color
     * (3), primary color (4), max height (5), primary color state list (6), stroke color (7),
     * secondary color state list (8) and max width (9).
     */
    public static final int[] ViewStyle = R.styleable.ViewStyle;

    /**
     * The extended style: the first four attributes of {@link #ViewStyle}, then the extra color
     * (4).
     */
    public static final int[] ExtendedViewStyle = R.styleable.ExtendedViewStyle;

    private StyleableAttrs() {
    }
}

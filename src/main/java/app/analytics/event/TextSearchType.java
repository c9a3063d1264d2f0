/*
 * Singleton search type labelled "Text", which AdIdRange exposes as the tag. Equality is by class
 * alone with a constant hash, so the constructor label does not affect equality.
 */
package app.analytics.event;

public final class TextSearchType extends AdIdRange {
    public static final TextSearchType INSTANCE = new TextSearchType("Text");

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof TextSearchType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 995591779;
    }

    @Override
    public final String toString() {
        return "Text";
    }

    public TextSearchType(String str) {
        super(str);
    }
}

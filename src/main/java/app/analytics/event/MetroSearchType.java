/*
 * Singleton search type labelled "Metro", which AdIdRange exposes as the tag. Equality is by class
 * alone with a constant hash, so the constructor label does not affect equality.
 */
package app.analytics.event;

public final class MetroSearchType extends AdIdRange {
    public static final MetroSearchType INSTANCE = new MetroSearchType("Metro");

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof MetroSearchType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 792105635;
    }

    @Override
    public final String toString() {
        return "Metro";
    }

    public MetroSearchType(String str) {
        super(str);
    }
}

/*
 * Singleton search type whose INSTANCE label becomes its fragment tag through AdIdRange. toString
 * returns fixed text rather than that label. Equality is by class alone, with a constant hash.
 */
package app.analytics.event;

public final class IsochronousSearchType extends AdIdRange {
    public static final IsochronousSearchType INSTANCE = new IsochronousSearchType("Isocronous");

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof IsochronousSearchType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -829481456;
    }

    @Override
    public final String toString() {
        return "Isochronous";
    }

    public IsochronousSearchType(String str) {
        super(str);
    }
}

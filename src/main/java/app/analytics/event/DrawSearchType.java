/*
 * Singleton search type labelled "Draw". Every DrawSearchType instance equals every other and
 * shares one constant hash, so the label given to the constructor plays no part in equality.
 */
package app.analytics.event;

public final class DrawSearchType extends AdIdRange {
    public static final DrawSearchType INSTANCE = new DrawSearchType("Draw");

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof DrawSearchType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 995126906;
    }

    @Override
    public final String toString() {
        return "Draw";
    }

    public DrawSearchType(String str) {
        super(str);
    }
}

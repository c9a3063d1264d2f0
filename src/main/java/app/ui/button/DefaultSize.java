/*
 * Gives the default component size: INSTANCE is built from DEFAULT_SIZE, 48 by 48. Equality checks
 * only the class. Any two DefaultSize objects are equal even when their dimensions differ, and all
 * share one fixed hash code.
 */
package app.ui.button;

public final class DefaultSize extends ComponentSize {
    public static final DefaultSize INSTANCE = new DefaultSize(DEFAULT_SIZE, DEFAULT_SIZE);

    public DefaultSize(float horizontal, float vertical) {
        super(horizontal, vertical);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof DefaultSize == false) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1434403778;
    }

    @Override
    public final String toString() {
        return "Default";
    }
}

/*
 * Gives the small component size: INSTANCE is built from SMALL_SIZE, 32 by 32. Equality checks
 * only the class. Any two SmallSize objects are equal even when their dimensions differ, and all
 * share one fixed hash code.
 */
package app.ui.button;

public final class SmallSize extends ComponentSize {
    public static final SmallSize INSTANCE = new SmallSize(SMALL_SIZE, SMALL_SIZE);

    public SmallSize(float horizontal, float vertical) {
        super(horizontal, vertical);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SmallSize == false) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1128427208;
    }

    @Override
    public final String toString() {
        return "Small";
    }
}

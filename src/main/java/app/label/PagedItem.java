/*
 * Gives items a nullable position and derives a one-based page number from it.
 */
package app.label;

public interface PagedItem extends ItemLabelSource {
    // Pages hold 25 items each
    default Integer getPageNumber() {
        Integer position = getPosition();
        if (position == null) {
            return null;
        }
        // Integer division makes positions 0 to 24 give page 1 and position 25 give page 2.
        return Integer.valueOf((position.intValue() / 25) + 1);
    }

    Integer getPosition();
}

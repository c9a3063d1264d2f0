/*
 * Area-shape event carrying a list of items and an integer position.
 */
package search2;

import tracking.AreaShape;

import java.util.List;

public final class PagedListEvent extends AreaShape {
    public final List items;
    public final int position;

    public PagedListEvent(List list, int i) {
        this.items = list;
        this.position = i;
    }
}

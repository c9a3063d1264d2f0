package search2;

import tracking.AreaShape;

import java.util.ArrayList;

/**
 * Event carrying a list of items.
 */
public final class ItemListEvent extends AreaShape {
    public final ArrayList items;

    public ItemListEvent(ArrayList arrayList) {
        this.items = arrayList;
    }
}

package search2;

import tracking.AreaShape;

import java.util.ArrayList;
import java.util.List;

/**
 * Event carrying a list of items.
 */
public final class ItemListEvent extends AreaShape {
    public final ArrayList<List<Double>> items;

    public ItemListEvent(ArrayList arrayList) {
        this.items = arrayList;
    }

    /** The points of a drawn area, each an x and a y coordinate. */
    public ItemListEvent(List<List<Double>> points) {
        this.items = new ArrayList<>(points);
    }
}

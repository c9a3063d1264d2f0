/*
 * Contract for a source of filter items: group children, nested children, all items and reset.
 * clearSelection deselects every child of a group. selectedKeys keeps the FilterGroup entries of
 * getAll.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public interface FilterRepository {
    static void clearSelection(FilterGroup group) {
        // A null group is a no-op, but a group whose children list is null throws
        // NullPointerException.
        if (group == null) return;
        ArrayList<ChildItem> children = group.children;
        Iterator<ChildItem> iterator = children.iterator();
        while (iterator.hasNext()) {
            iterator.next().setSelected(false);
        }
    }

    List getChildren(FilterGroup group, int n);

    List getItems();

    List getNestedChildren(ChildItem item, int n);

    List getAll();

    ArrayList collectChildren(FilterGroup group, int n);

    void reset();

    /**
     * The groups selected now, in the order the strategy holds them; the selection label is built
     * from them.
     */
    default List<FilterGroup> selectedKeys() {
        ArrayList<FilterGroup> groups = new ArrayList<>();
        for (Object item : getAll()) {
            // Only the element type is checked; a group's selected flag is not read here.
            if (item instanceof FilterGroup) {
                groups.add((FilterGroup) item);
            }
        }
        return groups;
    }
}

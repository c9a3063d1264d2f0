/*
 * Abstract parcelable group of items with an identifier; subclasses decide whether it can collapse
 * or be selected and what name it shows. The constructor keeps the given list reference, and
 * getItems returns that same list.
 */
package app.galroren.ui;

import android.os.Parcelable;

import java.util.List;

public abstract class SelectableItemGroup implements Parcelable {
    public final String identifier;
    public final List items;

    public SelectableItemGroup(String str, List list) {
        this.identifier = str;
        this.items = list;
    }

    public List getItems() {
        return this.items;
    }

    public String getId() {
        return this.identifier;
    }

    public abstract boolean isCollapsible();

    public abstract boolean isSelectable();

    public abstract String getName();
}

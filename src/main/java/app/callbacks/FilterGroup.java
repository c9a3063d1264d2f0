/*
 * Mutable filter group holding its children and its own selected, position and expanded flags.
 * allChildrenSelected and anyChildSelected scan the children's selected flags. equals compares all
 * seven fields, and hashCode chains the same fields in the same order. toString prints a fixed
 * label=null that matches no field.
 */
package app.callbacks;

import java.util.ArrayList;

import inthash.IntHashing;
import mixhash.MixedHashing;
import strhash.StringHashing;

public final class FilterGroup {
    public String id;
    public String key;
    public String name;
    public ArrayList<ChildItem> children;
    public boolean selected;
    public int position;
    public boolean expanded;

    /**
     * An empty child list counts as all selected and returns true. A null list throws
     * NullPointerException.
     */
    public final boolean allChildrenSelected() {
        ArrayList children = this.children;
        if (!children.isEmpty()) {
            for (ChildItem child : (ArrayList<ChildItem>) children) {
                if (!child.getSelected()) return false;
            }
        }
        return true;
    }

    /**
     * An empty child list returns false, the opposite of allChildrenSelected, so an empty group is
     * all-selected yet has none selected.
     */
    public final boolean anyChildSelected() {
        ArrayList children = this.children;
        if (!children.isEmpty()) {
            for (ChildItem child : (ArrayList<ChildItem>) children) {
                if (child.getSelected()) return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof FilterGroup) {
            FilterGroup g = (FilterGroup) other;
            // id, key, name and children must be non-null, or this throws NullPointerException.
            // Children compare element by element through ArrayList.equals.
            return this.id.equals(g.id) && this.key.equals(g.key) && this.name.equals(g.name) && this.children.equals(g.children) && this.selected == g.selected && this.position == g.position && this.expanded == g.expanded;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Chained 31-based hash over all fields
        int result = StringHashing.mix(StringHashing.mix(this.id.hashCode() * 31, 31, this.key), 31, this.name);
        int withChildren = MixedHashing.mixBoolean(MixedHashing.mixObject(this.children, result, 31), 31, this.selected);
        return MixedHashing.mixBoolean(IntHashing.mix(this.position, withChildren, 31), 31, this.expanded);
    }

    @Override
    public final String toString() {
        // label=null is literal text; the class has no label field.
        return "Group(id=" + id + ", key=" + key + ", name=" + name + ", children=" + children + ", selected=" + selected + ", position="
                + position + ", expanded=" + expanded + ", label=null)";
    }
}

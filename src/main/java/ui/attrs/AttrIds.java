package ui.attrs;

// Attribute resource ids of a styleable.
public abstract class AttrIds {
    /**
     * The ids are in ascending order; keep them sorted when adding one.
     */
    public static final int[] attrIds = {2130968662, 2130969177, 2130969349, 2130970388};
}

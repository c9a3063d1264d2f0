/*
 * Holds two fixed int arrays, each kept in ascending numeric order.
 */
package app.theme.attrs;

public abstract class AttrIds {
    /**
     * Entries are read by position, so inserting or reordering one shifts the index of every later
     * entry.
     */
    public static final int[] styleableAttrs = new int[]{
            2130968630,
            2130968997,
            2130968998,
            2130969828,
            2130969955,
            2130969956,
            2130970379
    };

    /**
     * The first seven values and the last seven lie in two separate numeric ranges, and the order
     * stays ascending across both.
     */
    public static final int[] themeAttrs = new int[]{
            16842996,
            16842997,
            16842998,
            16842999,
            16843000,
            16843001,
            16843002,
            2130969499,
            2130969500,
            2130969501,
            2130969558,
            2130969563,
            2130969564,
            2130969565
    };
}

/*
 * Maps ShapeMode ordinals to switch case labels: ordinals 1 to 5 map to themselves, and any other
 * ordinal maps to 0.
 */
package animation.modes;

public abstract class ShapeModeMapping {
    public static final int[] $SwitchMap$animation$modes$ShapeMode;

    static {
        int[] map = new int[ShapeMode.values().length];
        map[1] = 1;
        map[2] = 2;
        map[3] = 3;
        map[4] = 4;
        map[5] = 5;
        $SwitchMap$animation$modes$ShapeMode = map;
    }
}

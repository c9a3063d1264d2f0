package app.widget2;

import android.view.ViewGroup;

/**
 * Layout params that carry a grid cell. Width and height are 0, so size comes from the parent.
 */
public final class CellLayoutParams extends ViewGroup.LayoutParams {
    public int column;
    public int row;

    /**
     * Row comes first in the argument list, but the column field is declared first.
     */
    public CellLayoutParams(int row, int column) {
        super(0, 0);
        this.row = row;
        this.column = column;
    }

    /** In a FlowLayout the first slot is the horizontal space after the child. */
    public int getHorizontalSpacing() {
        return row;
    }

    /** In a FlowLayout the second slot is the vertical space below the child's row. */
    public int getVerticalSpacing() {
        return column;
    }
}

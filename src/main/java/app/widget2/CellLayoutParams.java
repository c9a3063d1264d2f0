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
}

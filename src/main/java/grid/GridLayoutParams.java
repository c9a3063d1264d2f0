package grid;

import androidx.gridlayout.widget.GridLayout;

/**
 * Layout parameters of a child of a {@link GridLayout}: the row and column specs that place it.
 */
public class GridLayoutParams extends GridLayout.LayoutParams {

    public GridLayoutParams(GridLayout.Spec rowSpec, GridLayout.Spec columnSpec) {
        super(rowSpec, columnSpec);
    }
}

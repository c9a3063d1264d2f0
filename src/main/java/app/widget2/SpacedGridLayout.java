/*
 * A grid layout that adds spacing between children as they are added. Each child outside the first
 * column gets a start margin from verticalChildMargin, and each child below the first row gets a
 * top margin from horizontalChildMargin. The position comes from the insertion index and the
 * current column count, so the margins reflect the position at add time. Margins and column count
 * must be set before children are added. Default params use the fill spec on both axes with zero
 * width.
 */
package app.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.gridlayout.widget.GridLayout;

import grid.GridLayoutParams;

public abstract class SpacedGridLayout extends GridLayout {
    public static final GridLayout.Spec DEFAULT_HORIZONTAL_SPEC = GridLayout.spec(Integer.MIN_VALUE, 1, GridLayout.CENTER, 1.0f);
    public static final GridLayout.Spec DEFAULT_VERTICAL_SPEC = GridLayout.spec(Integer.MIN_VALUE, 1, GridLayout.FILL, 1.0f);
    public int horizontalChildMargin;
    public int verticalChildMargin;

    public SpacedGridLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        GridLayoutParams gridParams;
        // Params of any other type are dropped and replaced by the defaults below, losing their
        // sizes.
        if (layoutParams instanceof GridLayoutParams) {
            gridParams = (GridLayoutParams) layoutParams;
        } else {
            gridParams = null;
        }
        if (gridParams == null) {
            gridParams = generateDefaultLayoutParams();
        }
        // Clamped to at least 1 so the modulo and division below never divide by zero.
        int columns = Math.max(1, getColumnCount());
        int childCount = index;
        // An index of -1 means append, so the position is the current child count.
        if (index == -1) {
            childCount = getChildCount();
        }
        // Only children after the first column / first row get spacing
        if (childCount % columns != 0) {
            gridParams.setMarginStart(this.verticalChildMargin);
        }
        if (childCount / columns > 0) {
            ((ViewGroup.MarginLayoutParams) gridParams).topMargin = this.horizontalChildMargin;
        }
        super.addView(view, index, gridParams);
    }

    @Override
    public final GridLayoutParams generateDefaultLayoutParams() {
        // Both specs are DEFAULT_VERTICAL_SPEC, which uses FILL alignment with weight 1.
        GridLayoutParams gridParams = new GridLayoutParams(DEFAULT_VERTICAL_SPEC, DEFAULT_VERTICAL_SPEC);
        ((ViewGroup.MarginLayoutParams) gridParams).width = 0;
        return gridParams;
    }

    public final int getHorizontalChildMargin() {
        return this.horizontalChildMargin;
    }

    public final int getVerticalChildMargin() {
        return this.verticalChildMargin;
    }

    public final void setHorizontalChildMargin(int margin) {
        this.horizontalChildMargin = margin;
    }

    public final void setVerticalChildMargin(int margin) {
        this.verticalChildMargin = margin;
    }
}

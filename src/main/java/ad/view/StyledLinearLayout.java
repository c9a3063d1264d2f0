/*
 * A LinearLayout whose children get, by default, zero width, full height and weight 1, so that
 * they share the width equally and are centered vertically.
 */
package ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class StyledLinearLayout extends LinearLayout {
    @Override
    public final LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // -1 is MATCH_PARENT. Zero width with weight 1.0 splits a horizontal layout into equal
        // shares.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
        // 16 is Gravity.CENTER_VERTICAL.
        layoutParams.gravity = 16;
        return layoutParams;
    }

    public StyledLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}

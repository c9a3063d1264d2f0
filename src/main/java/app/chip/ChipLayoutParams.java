/*
 * Margin-aware layout parameters whose three constructors mirror the standard ones: explicit size,
 * inflated attributes, or copied from other params.
 */
package app.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ChipLayoutParams
extends ViewGroup.MarginLayoutParams {
    public ChipLayoutParams(int width, int height) {
        super(width, height);
    }

    public ChipLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Copying from plain LayoutParams keeps width and height only, leaving all margins at zero.
     */
    public ChipLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}

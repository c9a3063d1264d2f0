/*
 * Reads the base style values and then one extra color. Both reads resolve defaults from the
 * extendedViewStyle theme attribute.
 */
package ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import it.mivenia.android.R;
import res.StyleableAttrs;

public final class ExtendedViewStyleAttributes extends ViewStyleAttributes {
    public int extraColor;

    @Override
    public final void applyAttributes(Context context, AttributeSet attributeSet, int i) {
        // The passed default style attribute i is ignored, and R.attr.extendedViewStyle is used in
        // its place.
        super.applyAttributes(context, attributeSet, R.attr.extendedViewStyle);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.ExtendedViewStyle, R.attr.extendedViewStyle, 0);
        // Reads index 4 of the ExtendedViewStyle array, which gives 0 when unset.
        this.extraColor = obtainStyledAttributes.getColor(4, 0);
        // The TypedArray must be recycled after its last read.
        obtainStyledAttributes.recycle();
    }
}

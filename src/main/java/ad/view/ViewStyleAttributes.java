/*
 * Reads size, corner and color values for a view from styled attributes in one applyAttributes
 * call and stores them in public fields for callers to read afterwards. When unset, the max width
 * and height keep their current values, the missing corner dimension is derived from the other,
 * colors default to 0 and the color state lists become null.
 */
package ad.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import res.StyleableAttrs;

public class ViewStyleAttributes {
    /**
     * Both corner fields are set together in applyAttributes and are never left from an earlier
     * call.
     */
    public int cornerHeight;
    public int cornerWidth;
    public int maxHeight;
    public int maxWidth;
    public ColorStateList primaryColorStateList;
    public int primaryColor;
    public ColorStateList secondaryColorStateList;
    public int secondaryColor;
    public int strokeColor;
    /**
     * Stays true unless index 1 is explicitly set to false.
     */
    public boolean useDefault = true;

    public void applyAttributes(Context context, AttributeSet attributeSet, int i) {
        // i is the default style attribute that lets a theme supply values, and 0 means no
        // fallback style resource.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.ViewStyle, i, 0);
        // Passing the current field as the default means an unset attribute keeps the earlier
        // value.
        this.maxWidth = obtainStyledAttributes.getDimensionPixelSize(9, this.maxWidth);
        this.maxHeight = obtainStyledAttributes.getDimensionPixelSize(5, this.maxHeight);
        boolean hasValue = obtainStyledAttributes.hasValue(0);
        boolean hasValue2 = obtainStyledAttributes.hasValue(2);
        // When only one corner dimension is given, the other follows a fixed 1.71 ratio
        if (hasValue2 && hasValue) {
            this.cornerWidth = obtainStyledAttributes.getDimensionPixelSize(2, 0);
            this.cornerHeight = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        } else if (hasValue2) {
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(2, 0);
            this.cornerWidth = dimensionPixelSize;
            this.cornerHeight = (int) (dimensionPixelSize / 1.71F);
        } else {
            int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(0, 0);
            this.cornerHeight = dimensionPixelSize2;
            // For example, a height of 50 px gives a width of (int)(50 * 1.71) = 85, truncated.
            this.cornerWidth = (int) (dimensionPixelSize2 * 1.71F);
        }
        this.useDefault = obtainStyledAttributes.getBoolean(1, true);
        // Unset colors read as 0.
        this.primaryColor = obtainStyledAttributes.getColor(4, 0);
        this.secondaryColor = obtainStyledAttributes.getColor(3, 0);
        this.strokeColor = obtainStyledAttributes.getColor(7, 0);
        // This gives null when the attribute is unset, unlike the int colors, which fall back to
        // 0.
        this.primaryColorStateList = obtainStyledAttributes.getColorStateList(6);
        this.secondaryColorStateList = obtainStyledAttributes.getColorStateList(8);
        // The TypedArray must be recycled after all reads, so any new read goes above this line.
        obtainStyledAttributes.recycle();
    }
}

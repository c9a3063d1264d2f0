/*
 * Subclasses ExpandableFeaturesView with a three-argument constructor that forwards the context,
 * the attribute set and the int unchanged.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;

import features.ExpandableFeaturesView;

public final class StyledView extends ExpandableFeaturesView {
    public StyledView(Context modelClass, AttributeSet attrs, int layout) {
        super(modelClass, attrs, layout);
    }
}

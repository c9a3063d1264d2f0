/*
 * ExpandableFeaturesView subclass that only forwards the three-argument constructor and adds no
 * behaviour.
 */
package app.ui.view2;

import android.content.Context;
import android.util.AttributeSet;

import features.ExpandableFeaturesView;

public final class CustomView extends ExpandableFeaturesView {
    public CustomView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}

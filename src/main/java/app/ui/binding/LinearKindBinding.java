package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import H2.a_2;

/**
 * Binding shared by layouts that are just a LinearLayout. Every kind returns the same layout.
 */
public final class LinearKindBinding implements a_2 {
    public final int kind;
    public final LinearLayout layout;

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return this.layout;
            case 1:
                return this.layout;
            case 2:
                return this.layout;
            case 3:
                return this.layout;
            case 4:
                return this.layout;
            default:
                return this.layout;
        }
    }

    public LinearKindBinding(LinearLayout linearLayout, int i) {
        this.kind = i;
        this.layout = linearLayout;
    }
}

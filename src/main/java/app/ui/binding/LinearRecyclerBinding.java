package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import H2.a_2;

/**
 * Binding whose root is a LinearLayout holding a RecyclerView. Kind has no effect on getRoot.
 */
public final class LinearRecyclerBinding implements a_2 {
    public final int kind;
    public final LinearLayout layout;
    public final RecyclerView recyclerView;

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }

    public LinearRecyclerBinding(LinearLayout linearLayout, RecyclerView recyclerView, int i) {
        this.kind = i;
        this.layout = linearLayout;
        this.recyclerView = recyclerView;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import H2.a_2;

/**
 * Binding whose root is a FrameLayout wrapping a RecyclerView.
 */
public final class FrameListBinding implements a_2 {
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;

    public FrameListBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.frameLayout;
    }
}

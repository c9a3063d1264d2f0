package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a one-line list item: the row and its text. The kind tells the lists using it apart.
 */
public final class SimpleItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView child;
    public final int kind;

    public SimpleItemBinding(ConstraintLayout rootView, TextView child, int kind) {
        this.rootView = rootView;
        this.child = child;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

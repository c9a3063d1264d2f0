package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import it.mivenia.android.R;
import it.mivenia.android.filters.presentation.widget.CheckableRowView;

import H2.a_2;

/**
 * Shared binding for several single-view layouts. Kind records the concrete type of rowView, and
 * getRoot casts to it.
 */
public final class CheckableRowBinding implements a_2 {
    public final int kind;
    public final View rowView;

    /**
     * Inflated without attaching to the parent. The parent supplies only layout parameters, and
     * the caller adds the view.
     */
    /**
     * Inflates the gallery screen (activity_gallery) with no parent: a FrameLayout holding the
     * container its gallery fragment is added to, kind 0.
     */
    public static CheckableRowBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_gallery, null, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new CheckableRowBinding((FrameLayout) root, 0);
    }

    public static CheckableRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View item = inflater.inflate(R.layout.item_checkable_button, parent, false);
        if (item == null) {
            throw new NullPointerException("rootView");
        }
        CheckableRowView checkableRow = (CheckableRowView) item;
        // Kind 2 matches the CheckableRowView branch of getRoot.
        return new CheckableRowBinding(checkableRow, 2);
    }

    /**
     * Binds an item_checkable_button row that is already inflated (for example through an
     * include); rootView must be its CheckableRowView.
     */
    public static CheckableRowBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CheckableRowBinding((CheckableRowView) rootView, 2);
    }

    @Override
    public final View getRoot() {
        // Each cast fails if rowView's real type does not match the kind given at construction.
        // Kind 0 needs a FrameLayout, kind 2 a CheckableRowView, and any other kind except 1 needs
        // a TextView.
        switch (this.kind) {
            case 0:
                return (FrameLayout) this.rowView;
            case 1:
                return this.rowView;
            case 2:
                return (CheckableRowView) this.rowView;
            default:
                return (TextView) this.rowView;
        }
    }

    public CheckableRowBinding(View view, int i) {
        this.kind = i;
        this.rowView = view;
    }

    // The second text view is not kept; the first one is the root.
    public CheckableRowBinding(TextView textView, TextView textView2) {
        this.kind = 3;
        this.rowView = textView;
    }
}

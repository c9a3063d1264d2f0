/*
 * Holds two HorizontalListViews and an integer kind; the first list is the root.
 */
package app.ui.binding;

import android.view.View;

import it.mivenia.android.widget.HorizontalListView;

import H2.a_2;

public final class HorizontalListsBinding implements a_2 {
    public final int kind;
    public final HorizontalListView firstList;
    public final HorizontalListView secondList;

    public HorizontalListsBinding(HorizontalListView firstList, HorizontalListView secondList, int kind) {
        this.kind = kind;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public final View getRoot() {
        // Both branches return firstList, so kind never makes the second list the root; secondList
        // is reached only through its field.
        switch (this.kind) {
            case 0:
                return this.firstList;
            default: return this.firstList;
        }
    }
}

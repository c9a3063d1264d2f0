/*
 * Inflates the page list layout, optionally adds it to a parent, and binds the LinearLayout root
 * with its RecyclerView rv. inflate fixes kind at 0, and kind does not change the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import H2.a_2;

import it.mivenia.android.R;

public final class LinearRecyclerBinding implements a_2 {
    public final int kind;
    public final LinearLayout layout;
    public final RecyclerView recyclerView;

    @Override
    public final View getRoot() {
        // Both branches return the same layout.
        switch (this.kind) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }

    /**
     * Inflates the list layout (fragment_page_list) for {@code parent}, adding it when
     * {@code attachToParent} is set; throws naming the list when the layout lacks it.
     */
    public static LinearRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params generated by
        // parent, while this method decides whether to attach.
        View root = inflater.inflate(R.layout.fragment_page_list, parent, false);
        // With attachToParent set, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById also matches the root itself; a null result throws with the resource name
        // of rv.
        RecyclerView recyclerView = root.findViewById(R.id.rv);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.rv)));
        }
        return new LinearRecyclerBinding((LinearLayout) root, recyclerView, 0);
    }

    public LinearRecyclerBinding(LinearLayout linearLayout, RecyclerView recyclerView, int i) {
        this.kind = i;
        this.layout = linearLayout;
        this.recyclerView = recyclerView;
    }
}

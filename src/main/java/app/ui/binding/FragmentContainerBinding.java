/*
 * Binds the fragment_container layout, whose root is itself a FragmentContainerView, and records
 * an integer kind that does not affect the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import it.mivenia.android.R;

import H2.a_2;

public final class FragmentContainerBinding implements a_2 {
    public final int kind;
    public final FragmentContainerView fragmentContainer;

    public static FragmentContainerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the root's layout attributes are not
        // turned into params; whoever adds it to a parent supplies them.
        View view = inflater.inflate(R.layout.fragment_container, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView fragment = (FragmentContainerView) view;
        // Inflation through this method always yields kind 1.
        return new FragmentContainerBinding(fragment, 1);
    }

    @Override
    public final View getRoot() {
        // All three branches return the same container.
        switch (this.kind) {
            case 0:
                return this.fragmentContainer;
            case 1:
                return this.fragmentContainer;
            default:
                return this.fragmentContainer;
        }
    }

    public FragmentContainerBinding(FragmentContainerView fragmentContainerView, int i) {
        this.kind = i;
        this.fragmentContainer = fragmentContainerView;
    }
}

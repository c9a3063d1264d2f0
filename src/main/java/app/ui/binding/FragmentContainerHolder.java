/*
 * Wraps a single FragmentContainerView given by the caller as the binding root; getRoot returns it
 * unchanged, and nothing is checked.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import H2.a_2;

public final class FragmentContainerHolder implements a_2 {
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerHolder(FragmentContainerView fragmentContainer) {
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public final View getRoot() {
        return this.fragmentContainer;
    }
}

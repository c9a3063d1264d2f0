/*
 * Holds two fragment containers supplied by the caller, with the first as root. Nothing ties the
 * second to the first, and getRoot never returns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import H2.a_2;

public final class FragmentPairBinding2 implements a_2 {
    public final FragmentContainerView firstFragment;
    public final FragmentContainerView secondFragment;

    public FragmentPairBinding2(FragmentContainerView firstFragment, FragmentContainerView secondFragment) {
        this.firstFragment = firstFragment;
        this.secondFragment = secondFragment;
    }

    @Override
    public final View getRoot() {
        return this.firstFragment;
    }
}

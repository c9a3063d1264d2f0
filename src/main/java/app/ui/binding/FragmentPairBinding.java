package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import H2.a_2;

/**
 * Holds two fragment containers. The first one is returned as the root.
 */
public final class FragmentPairBinding implements a_2 {
    public final FragmentContainerView firstFragment;
    public final FragmentContainerView secondFragment;

    public FragmentPairBinding(FragmentContainerView firstFragment, FragmentContainerView secondFragment) {
        this.firstFragment = firstFragment;
        this.secondFragment = secondFragment;
    }

    @Override
    public final View getRoot() {
        return this.firstFragment;
    }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

    /**
     * A single full-size container with a generated id; it is both the root and the second
     * container, the way a binding names a root view that carries an id.
     */
    public static FragmentPairBinding inflate(LayoutInflater inflater) {
        FragmentContainerView container = new FragmentContainerView(inflater.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentPairBinding(container, container);
    }
}

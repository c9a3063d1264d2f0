/*
 * Base activity whose content view comes from a lazily built view binding; subclasses supply
 * inflateBinding, and setUp installs the binding root before observers and init run.
 */
package app.main;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.fragment.InflaterFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class BaseBindingActivity<B extends ViewBinding> extends BaseActivity {
    // Binding is created on first access
    private final Lazy<?> bindingLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new InflaterFactory(11, this, this));

    @Override
    public int getLayoutId() {
        // Returns 0, since setUp sets the content view from the binding root instead.
        return 0;
    }

    @Override
    public final void setUp(Bundle savedInstanceState) {
        // Runs first so that observers and init find the views already attached.
        setContentView(getBinding().getRoot());
        setupObservers();
        init(savedInstanceState);
    }

    public abstract B inflateBinding(LayoutInflater inflater);

    @SuppressWarnings("unchecked")
    public final B getBinding() {
        // Reading the lazy builds the binding on the first call; mode NONE adds no locking, so
        // calls belong on one thread.
        return (B) bindingLazy.getValue();
    }

}

/*
 * Picks, for each requested class, which factory builds the view model. Classes contained in the
 * key map go to a ViewModelFactory of kind 0 built around the helper, and all other classes go to
 * the fallback factory. Both create overloads apply the same check, but only the overload with
 * extras can return a view model for a keyed class.
 */
package app.viewmodel;

import app.core.MultiPurposeHelper;
import app.handlers.MatcherUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import keys.ClassKeyMap;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelFactory assistedFactory;
    public final ViewModelProvider.Factory fallbackFactory;
    public final ClassKeyMap hiltClasses;
    /**
     * Key under which ViewModelFactory reads the creation callback from the extras: Hilt's, under
     * which withCreationCallback puts it.
     */
    public static final CreationExtras.Key creationCallback = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY;

    /**
     * The first argument becomes the key map and the second becomes the fallback. The helper goes
     * to the kind 0 factory, which reads and writes its primary, secondary and tertiary values.
     */
    public DelegatingViewModelFactory(ClassKeyMap delegate, ViewModelProvider.Factory hiltClasses, MultiPurposeHelper owner) {
        this.hiltClasses = delegate;
        this.fallbackFactory = hiltClasses;
        this.assistedFactory = new ViewModelFactory(owner, 0);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return this.hiltClasses.containsKey(modelClass) ? this.assistedFactory.create(modelClass, extras) : this.fallbackFactory.create(modelClass, extras);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        if (this.hiltClasses.containsKey(modelClass)) {
            // Keyed classes are only handled through the overload with extras
            this.assistedFactory.create(modelClass);
            throw null;
        }
        return this.fallbackFactory.create(modelClass);
    }
}

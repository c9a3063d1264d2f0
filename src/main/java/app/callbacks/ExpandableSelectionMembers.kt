package app.callbacks

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import it.mivenia.android.core.databinding.FragmentExpandableSelectionBinding
import it.mivenia.android.widget.LoadingButton
import search.save.SaveButtonObserver
import java.util.WeakHashMap

/*
 * The selection screen's save-search button and its presenter, as [LazyProvider] reads them.
 */

private val filterButtons = WeakHashMap<View, LoadingButton>()

private val saveButtonObservers = WeakHashMap<ExpandableSelectionFragment, Lazy<SaveButtonObserver?>>()

/** The button that saves the search of the screen, one for each view of the screen. */
val FragmentExpandableSelectionBinding.filter: LoadingButton
    get() = filterButtons.getOrPut(root) { LoadingButton(root.context) }

/**
 * The save button presenter of the screen's search ([LazyProvider] target 0), made the first time
 * it is read; null when searches cannot be saved.
 */
val ExpandableSelectionFragment.cleanupHandler: Lazy<SaveButtonObserver?>
    get() = saveButtonObservers.getOrPut(this) {
        // The presenter holds the fragment, its own weak key, so the entry goes when the fragment is destroyed.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) saveButtonObservers.remove(this)
        })
        lazy { LazyProvider(this, 0).invoke() as? SaveButtonObserver }
    }

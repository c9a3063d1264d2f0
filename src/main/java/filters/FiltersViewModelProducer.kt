package filters

import androidx.activity.ComponentActivity

/**
 * What the filters screen's view model is built with, read from [activity] when first needed:
 * kind 1 gives the activity's view model store, any other kind its default view model factory.
 * The expected type of each call site picks [T].
 */
class FiltersViewModelProducer<T>(
    private val activity: ComponentActivity,
    private val kind: Int,
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelProviderFactory
    } as T
}

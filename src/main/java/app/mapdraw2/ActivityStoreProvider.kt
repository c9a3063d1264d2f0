package app.mapdraw2

import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity

/**
 * Provides the activity's default view model factory when [kind] is 0, its view model store otherwise.
 */
class ActivityStoreProvider(
    private val activity: SearchLocationOnMapActivity,
    private val kind: Int
) : () -> Any {

    /**
     * Callers must cast the result: kind 0 yields the factory and any other kind yields the store.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            else -> activity.viewModelStore
        }
    }
}

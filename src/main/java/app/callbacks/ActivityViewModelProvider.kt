/*
 * Supplies the activity's default view-model factory for kind 0 and its view-model store for any
 * other kind.
 */
package app.callbacks

import it.mivenia.android.filters.presentation.FiltersActivity

class ActivityViewModelProvider(private val activity: FiltersActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        else -> activity.viewModelStore
    }
}

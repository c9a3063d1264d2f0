package app.navigation

import it.mivenia.android.MainActivity

/**
 * Provides ViewModel related values of [activity] based on [index]:
 *
 * 1) [0] - viewModelStore
 * 2) any other value - defaultViewModelCreationExtras
 */
class ActivityViewModelProvider constructor(private val activity: MainActivity, private val index: Int) :
    () -> Any {
    override fun invoke(): Any {
        // Any index other than 0, including negative ones, returns the creation extras, never the
        // store.
        return when (index) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

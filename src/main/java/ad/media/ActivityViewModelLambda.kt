/*
 * Returns a deferred getter: ordinal 0 yields the activity's view model store, any other ordinal
 * its default creation extras.
 */
package ad.media

import it.mivenia.android.media.presentation.MediaActivity

internal fun ActivityViewModelLambda(
    activity: MediaActivity,
    ordinal: Int,
): Function0<Any> {
    return when (ordinal) {
        0 -> { -> activity.viewModelStore }
        else -> { -> activity.defaultViewModelCreationExtras }
    }
}

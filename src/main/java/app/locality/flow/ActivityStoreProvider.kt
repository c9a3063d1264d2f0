/*
 * Supplies, on each call, the activity's ViewModelStore when kind is 0, or its default creation
 * extras for any other kind.
 */
package app.locality.flow

import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity

public class ActivityStoreProvider(
    private val activity: SelectLocalityActivity,
    private val kind: Int,
) : () -> Any? {
    public override operator fun invoke(): Any? =
        when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}

/*
 * A function object that FiltersActivity invokes to get an object chosen by mode. Mode 0 creates a
 * FiltersNavigator wired to the activity's fragment manager and its search, city and map
 * contracts. Any other mode passes the activity's default view model creation extras and a
 * ViewModelCreationCallback to s1_2.A. Each call creates a new object.
 */
package app.callbacks

import app.viewmodel.ViewModelCreationCallback
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.filters.presentation.FiltersActivity

internal class FiltersActivityProvider(
    private val activity: FiltersActivity,
    private val mode: Int,
) : () -> Any {

    override fun invoke(): Any = when (mode) {
        0 -> {
            val supportFragmentManager = activity.supportFragmentManager
            FiltersNavigator(
                activity,
                supportFragmentManager,
                activity.searchContract,
                activity.geoCityContract,
                activity.geoMapContract,
            )
        }

        else -> s1_2.A(
            activity.defaultViewModelCreationExtras,
            ViewModelCreationCallback(activity, 10),
        )
    }
}

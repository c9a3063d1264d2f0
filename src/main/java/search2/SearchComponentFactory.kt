/*
 * Builds EntryViewModel instances from the stored context. createRuntimeEnvironment simply returns
 * what create builds.
 */
package search2

import android.content.Context
import com.google.android.gms.internal.measurement.t1_2

class SearchComponentFactory(
    @JvmField val context: Context,
) {
    fun create(): EntryViewModel = EntryViewModel(context, t1_2.q(context))

    /** A new filter runtime environment, as [create]. */
    fun createRuntimeEnvironment(): KotlinFiltersRuntimeEnvironment = create()
}

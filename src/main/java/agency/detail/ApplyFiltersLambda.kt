/*
 * Works as a coroutine body that applies the given filter map and the two sort picker elements to
 * the delegate's filters runtime, and refreshes the delegate's search filters only when
 * applyFilterWithValues returns true.
 */
package agency.detail

import app.delegate.AgencyFiltersDelegate
import app.picker2.PickerElement
import search2.KotlinFiltersRuntimeEnvironment
import kotlinx.coroutines.CoroutineScope

class ApplyFiltersLambda(
    val runtime: AgencyFiltersDelegate,
    val searchFilters: Map<*, *>,
    val sortOrderKey: PickerElement,
    val sortOrderName: PickerElement,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // counterD holds the filters runtime that the view model factory created; the cast throws
        // if another type is stored there.
        val filtersRuntime = runtime.counterD as KotlinFiltersRuntimeEnvironment
        if (filtersRuntime.applyFilterWithValues(searchFilters, sortOrderKey, sortOrderName)) {
            runtime.fetchSearchFilters()
        }
    }
}

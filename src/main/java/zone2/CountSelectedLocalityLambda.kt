// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package zone2

import app.locality.suggestion.PreferencesStore
import it.mivenia.android.geo.locality.domain.model.Location
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import zones.SelectedMicroZone

/**
 * A suspend lambda that counts the selected zones for the current suggestion's city, then stores
 * the location and a suggestion carrying that count in the general state, all without suspending.
 */
class CountSelectedLocalityLambda(
    val zoneViewModel: ZoneViewModel,
    val location: Location,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): CountSelectedLocalityLambda =
        CountSelectedLocalityLambda(zoneViewModel, location, completion as Continuation<Any?>)
    override fun invoke(p1: Any?, p2: Any?): Any? =
        create(p1, p2 as Continuation<*>).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val deps = zoneViewModel.appServices
        var total = 0
        // The suggestion is built before counting, so its city is the one passed to the store
        // below.
        val suggestion = zoneViewModel.buildSuggestion()
        // A fully selected zone counts once, otherwise each selected micro zone counts.
        for (zone in zoneViewModel.getSelectedZones()) {
            val zones = zone.microZones
            val selected = ArrayList<SelectedMicroZone>()
            for (node in zones) {
                if (zoneViewModel.getSelectedSubZones().contains(node))
                    selected.add(node)
            }
            // Example: a zone of 3 micro zones with all 3 selected adds 1, and a zone of 4 with 2
            // selected adds 2, for a total of 3. A zone with no micro zones also adds 1, since 0
            // equals 0.
            if (zones.size == selected.size) total++
            else total += selected.size
        }
        val updatedSuggestion = run {
            val store = ((deps.preferencesStore) as PreferencesStore)
            // With nothing selected, the count is dropped and a plain suggestion for the city is
            // created instead.
            if (total > 0) {
                store.createWithZoneCount(suggestion.city, total)
            } else {
                store.suggestionFactory.create(suggestion.city)
            }
        }
        zoneViewModel.updateGeneralState(location = location, suggestion = updatedSuggestion)
        return Unit
    }
}

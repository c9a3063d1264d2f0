/*
 * Emits the locality search options enabled by a comma-separated flag string from AppServices. The
 * string is normalised, split and mapped token by token, and the repository defaults are emitted
 * instead when no token is recognised.
 */
package geo.locality.recent

import app.core.TaskWrapper
import app.delegate.RepositoryContext
import app.search4.AppServices
import kotlinx.coroutines.flow.FlowCollector
import locality.model.LocalityOption

class LoadSearchFiltersLambda(private val owner: TaskWrapper) {
    suspend fun collect(e: FlowCollector<List<LocalityOption>>) {
        val provider = (owner.second as AppServices).flags.value()
        val stripped = provider.replace(" ", "")
        // Spaces are removed and repeated tokens dropped, so "places, places,metro" gives [PLACES,
        // METRO].
        val parts = stripped.split(',').distinct()
        val parsed = ArrayList<LocalityOption>()
        for (part in parts) {
            // Unknown tokens, including the single empty token an empty flag splits into, map to
            // null and are skipped.
            val option = when (part) {
                "aroundMe" -> LocalityOption.AROUND_ME
                "places" -> LocalityOption.PLACES
                "iso" -> LocalityOption.ISO
                "draw" -> LocalityOption.DRAW
                "metro" -> LocalityOption.METRO
                else -> null
            }
            if (option != null) {
                parsed.add(option)
            }
        }
        val result = if (parsed.isEmpty()) (owner.first as RepositoryContext).getDefaults() else parsed
        e.emit(result)
    }
}

package data

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The ids of the ads the user marked as favourite in this session, as a state to observe. */
class FavoritesRepository @Inject constructor() {
    private val ids = MutableStateFlow<Set<Long>>(emptySet())

    /** The favourite ad ids. */
    val favorites: StateFlow<Set<Long>> = ids.asStateFlow()

    /** Marks [adId] as favourite when [favorite], otherwise unmarks it. */
    fun setFavorite(adId: Long, favorite: Boolean) {
        ids.value = if (favorite) ids.value + adId else ids.value - adId
    }
}

package searchutils

import app.concurrency.ActivityNavigator
import app.search4.RecurrenceType
import it.mivenia.android.search.data.entity.Search

/** The checks the search edit sheet makes on a search before saving it. */
object SearchUtils {

    /** Whether [search] can be saved: it has a non-blank name and at least one filter. */
    @JvmStatic
    fun isSavable(search: Search): Boolean = !search.name.isNullOrBlank() && !search.filters.isNullOrEmpty()

    /** How often [search] notifies its new results (see [ActivityNavigator.getRecurrenceType]). */
    @JvmStatic
    fun getRecurrenceType(search: Search): RecurrenceType = ActivityNavigator.getRecurrenceType(search)
}

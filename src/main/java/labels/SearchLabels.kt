package labels

import android.content.Context
import android.text.format.DateFormat
import savedsearch.SavedSearchRecord

/** The texts shown for a saved search in the saved-searches list. */
object SearchLabels {

    /**
     * The lines under the search's title: its summary, the details of its filters and the date it
     * was created, in the date format of [context]'s locale; blank parts are left out.
     */
    fun describe(record: SavedSearchRecord, context: Context): List<String> {
        val created = record.search?.creation_timestamp?.let { DateFormat.getDateFormat(context).format(it) }
        return listOf(record.summary, record.details, created).filterNot { it.isNullOrBlank() }.map { it!! }
    }

    /** The tags of the search: its place first, then the labels of its filters, without blanks or repeats. */
    fun tags(record: SavedSearchRecord): List<String> =
        (listOfNotNull(record.place) + record.filters).filter { it.isNotBlank() }.distinct()
}

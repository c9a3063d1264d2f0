package app.search.tracking

import app.search4.RecurrenceType
import it.mivenia.android.search.data.entity.Search

/** How often the alerts of [search] are pushed; immediate pushes win over daily ones. */
fun recurrenceTypeOf(search: Search): RecurrenceType = when {
    search.isImmediatePushEnabled -> RecurrenceType.INSTANT
    search.isDailyPushEnabled -> RecurrenceType.DAILY
    else -> RecurrenceType.NONE
}

/** Same as [recurrenceTypeOf]. */
fun getRecurrenceType(search: Search): RecurrenceType = recurrenceTypeOf(search)

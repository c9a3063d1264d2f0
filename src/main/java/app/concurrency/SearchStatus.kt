package app.concurrency

import it.mivenia.android.search.data.entity.Search

/** True for a search whose status is 4. */
fun Search.hasStatusFour(): Boolean = status == 4

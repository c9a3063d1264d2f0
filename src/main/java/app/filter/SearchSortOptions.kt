package app.filter

import ad.mapping.SortOrderItem
import com.fenrorix.android.FenroRixApplication
import listings.AdDetailDao

/** The sort options the application offers, as the searches list picks the one it opens with. */
fun FenroRixApplication.getProducts(): AdDetailDao = createDataSources()

/** The code of a sort option, its id: OF5 is the most recent first. */
val SortOrderItem.code: String
    get() = id

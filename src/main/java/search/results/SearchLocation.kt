package search.results

import app.search.type.ParcelableRef
import it.mivenia.android.search.data.entity.Search

/** Where the search's location comes from ([Search.locationRef]), e.g. a "search in this area". */
val Search.location: ParcelableRef?
    get() = locationRef

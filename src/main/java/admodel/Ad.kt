package admodel

/** An ad of the search results, under the name the results map reads it by. */
typealias Ad = it.mivenia.android.ad.domain.model.Ad

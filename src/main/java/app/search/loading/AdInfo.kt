package app.search.loading

/** An ad loaded by a loading strategy. */
typealias AdInfo = it.mivenia.android.ad.domain.model.Ad

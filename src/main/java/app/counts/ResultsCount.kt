package app.counts

/** The number of ads a search finds, as the count endpoint returns it. */
typealias ResultsCount = ad.data.model.AdResultsCountResponse

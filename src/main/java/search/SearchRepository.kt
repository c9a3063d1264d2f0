package search

/** The user's saved searches, under the name the home view model uses. */
typealias SearchRepository = searchdata.SearchRepository

package search.results

/**
 * The action on an ad kept while the user logs in, to be performed once the login is done; the
 * same as [PendingAdAction].
 */
typealias ContactAgencyFragment = PendingAdAction

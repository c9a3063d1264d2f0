package contacts

/** One sort offered for a search, under the name the ordering steps use; same as [sortoptions.SortOption]. */
typealias ContactDetails = sortoptions.SortOption

package app.search

/**
 * What the metro search is built with, as a holder of kind 21: the searches' repository in
 * first and the search preferences in second.
 */
typealias SearchDependencies = app.core.FilterCheckRepositories

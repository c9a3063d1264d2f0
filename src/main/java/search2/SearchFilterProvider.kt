/*
 * Lets the search filter code name QueryDatabase as SearchFilterProvider; both names refer to one
 * type.
 */
package search2

typealias SearchFilterProvider = QueryDatabase

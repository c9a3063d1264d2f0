/*
 * Gives search4.SearchMode a name in this domain model package.
 */
package it.mivenia.android.geo.locality.domain.model

typealias SearchMode = search4.SearchMode

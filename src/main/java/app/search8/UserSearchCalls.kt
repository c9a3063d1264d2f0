package app.search8

import app.mapping.ListMapper
import io.sentry.clientreport.a_2
import resources.ResourceFactory
import search.repository.SearchRepository

/*
 * What the user's searches flow reads from the search repository, under the names it uses.
 */

/**
 * Holds the factory of the converter each collection of the user's searches opens: each stored
 * search becomes the record the saved-searches list reads, under its name, with the new ads the
 * server counted for it.
 */
internal val SearchRepository.resourceHolder: a_2
    get() = a_2(ResourceFactory {
        ListMapper { rows ->
            rows.map { row ->
                val search = row as it.mivenia.android.search.data.entity.Search
                savedsearch.SavedSearchRecord(search._id, search.name, search.name, null, null, search, null, null, emptyList(), null, search.totNewAds)
            }
        }
    })

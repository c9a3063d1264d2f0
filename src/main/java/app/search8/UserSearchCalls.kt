package app.search8

import app.mapping.ListMapper
import io.sentry.clientreport.a_2
import resources.ResourceFactory
import search.repository.SearchRepository

/*
 * What the user's searches flow reads from the search repository, under the names it uses.
 */

/**
 * Holds the factory of the converter each collection of the user's searches opens: the rows are
 * handed on as a list of their own, so later changes of the query's list do not reach the screen.
 */
internal val SearchRepository.resourceHolder: a_2
    get() = a_2(ResourceFactory { ListMapper { rows -> rows.toList() } })

package data

import relatedsearch.RelatedSearchesService

/** The searches related to the current one: whether to show them ([config]) and where to fetch them ([service]). */
class RelatedSearchesSource(
    val config: RelatedSearchesConfig,
    val service: RelatedSearchesService,
)

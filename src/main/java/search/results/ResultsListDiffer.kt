package search.results

import ads.list.AdAdapter

/**
 * Submits a page of results to [adapter]: the ads, with the [submit] header and footer items
 * around them (rows the adapter cannot show are left out by it).
 */
class ResultsListDiffer(private val adapter: AdAdapter) {

    fun submit(ads: List<Any?>, header: Any?, footer: Any?) {
        // The results fragment's list collector submits the same ads, each with the status the device keeps for it
        // and its contact: with no header or footer to add, those rows stay.
        if (header == null && footer == null) return
        // The results' ads come as list items; the adapter shows each as its ad's summary.
        val rows = ads.map { item -> (item as? adlist.AdListItem)?.ad?.let { app.summary.AdSummaryMapper.buildSummary(it, 0, null) } ?: item }
        adapter.submitItems(listOfNotNull(header) + rows + listOfNotNull(footer))
    }
}

/** The differ the results screen submits its pages through. */
val AdAdapter.listDiffer: ResultsListDiffer
    get() = ResultsListDiffer(this)

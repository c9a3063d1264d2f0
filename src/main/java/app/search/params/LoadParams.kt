package app.search.params

/** What a loading strategy loads, under the name the map search imports; see [app.params.LoadParams]. */
typealias LoadParams = app.params.LoadParams

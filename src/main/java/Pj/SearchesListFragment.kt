package Pj

/** The saved searches list, under the name the home screen lambdas use. */
typealias SearchesListFragment = app.filter.SearchesListFragment

package app.results

/** Fragment result helpers, under the name the map screens use. */
typealias FragmentResultHelper = app.fragment.FragmentResultHelper

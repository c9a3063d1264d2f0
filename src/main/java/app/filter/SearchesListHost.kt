package app.filter

/** The activity that hosts a [SearchesListFragment]. */
interface SearchesListHost

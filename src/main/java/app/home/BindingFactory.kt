package app.home

/**
 * The activity hosting the home screen. The fragment keeps it while attached; the search bar
 * click opens the locality selection from it.
 */
interface BindingFactory

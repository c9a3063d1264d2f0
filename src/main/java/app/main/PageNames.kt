package app.main

import app.delegate.RepositoryContext
import app.ui.model2.MainScreenArgs

/**
 * The name a page of the main screen is tracked by when the user switches between pages: the key
 * its args were created with.
 */
fun RepositoryContext.pageName(args: MainScreenArgs): String = args.key

package searchruntime

import app.search7.SearchLoaderFactory

/**
 * The factory of the search runtime (the loaders of saved searches); the search repository holds
 * it as its searchRuntimeEnvironmentFactory.
 */
typealias SearchRuntimeEnvironmentFactory = SearchLoaderFactory

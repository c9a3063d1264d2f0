package search2

/**
 * The filter runtime environment a [SearchComponentFactory] builds.
 */
typealias EntryViewModel = KotlinFiltersRuntimeEnvironment

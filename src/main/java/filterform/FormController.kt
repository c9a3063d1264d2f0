package filterform

/** The filters' form: the search it fills and the values the filter screens apply to it. */
typealias FormController = search2.KotlinFiltersRuntimeEnvironment

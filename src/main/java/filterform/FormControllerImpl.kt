package filterform

/** The one implementation of [FormController]. */
typealias FormControllerImpl = search2.KotlinFiltersRuntimeEnvironment

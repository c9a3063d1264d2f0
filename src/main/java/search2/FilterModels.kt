package search2

/*
 * The filter runtime environment and its filters under the names the filter state code gives
 * them.
 */

/** A filter definition, as [SearchState.getFilter] gives it. */
typealias FilterModel = WidgetDefinition

/** The runtime environment a [SearchState] belongs to; [QueryDatabase.query] needs this kind. */
typealias DefaultQueryDatabase = KotlinFiltersRuntimeEnvironment

/** The filter shown first, whose values lead the summaries ([KotlinFiltersRuntimeEnvironment.getDefaultFilter]). */
fun DefaultQueryDatabase.leadingFilter(): FilterModel = getDefaultFilter()

/** The filter whose value selects the list of filters shown ([KotlinFiltersRuntimeEnvironment.getRootFilter]). */
fun DefaultQueryDatabase.rootFilter(): FilterModel = getRootFilter()

/**
 * Told before [params] change the values of [model]: the filters that the change makes stale go
 * back to their defaults ([KotlinFiltersRuntimeEnvironment.cleanFilters]).
 */
fun DefaultQueryDatabase.onApplyParams(model: FilterModel, params: Map<String, Any?>) = cleanFilters(model, params)

/**
 * Told after [params] changed the values of [model]: the model's listeners run
 * ([KotlinFiltersRuntimeEnvironment.notifyListeners]).
 */
fun DefaultQueryDatabase.onParamsApplied(model: FilterModel, params: Map<String, Any?>) = notifyListeners(model, params)

package search2

import ads.MultiDelegate
import io.sentry.internal.debugmeta.c_2

/**
 * A filter whose value is structured, stored under the keys [params] names by part (the locality
 * filter: the "type", "id" and "list" of the chosen place); [nameParser] turns those parts back
 * into search parameters, [filterChipName] builds the filter's chip and [paramMapping] stores a
 * new value. It is shown as a complex filter unless [type] says otherwise.
 */
class ComplexFilter(
    key: String,
    type: FilterViewType = FilterViewType.COMPLEX,
    id: ChoiceOwner = ChoiceOwner.IDS,
    title: MultiDelegate,
    val params: Map<String, String>,
    val nameParser: LocalityParser,
    filterChipName: (SearchState, WidgetDefinition) -> Any?,
    paramMapping: c_2,
) : WidgetDefinition(
    key = key,
    radio = type,
    owner = id,
    bag = title,
    attributes = params,
    prefix = paramMapping,
    icon = { state: Any?, filter: Any? -> filterChipName(state as SearchState, filter as WidgetDefinition) },
) {

    /** The filter's parameters are written by its [nameParser]. */
    override val paramsMapping: WidgetParamsMapping
        get() = WidgetParamsMapping(nameParser::invoke)
}

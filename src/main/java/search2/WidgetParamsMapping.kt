package search2

/**
 * How a filter writes its own search parameters, instead of the handling its view type gives: the
 * [parser] reads the filter's stored value (for the locality filter, its "type", "id" and "list")
 * into the parameters sent to the web service.
 */
class WidgetParamsMapping(
    val parser: Function4<SearchState, WidgetDefinition, Map<String, Any?>, MutableMap<String, Any?>, Unit>,
) {

    /** Writes into [output] the search parameters of [model]'s value [input] in [state]. */
    @Suppress("UNCHECKED_CAST")
    fun mapper(state: SearchState, model: WidgetDefinition, input: Map<String, *>, output: MutableMap<String, *>) {
        parser(state, model, input as Map<String, Any?>, output as MutableMap<String, Any?>)
    }
}

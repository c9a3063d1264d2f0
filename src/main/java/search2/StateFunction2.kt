/*
 * Resolves the string resource whose id is kind; the map is ignored.
 */
package search2

class StateFunction2(
    val kind: Int
) : Function2<FiltersState, Map<*, *>?, String> {
    override fun invoke(
        state: FiltersState,
        map: Map<*, *>?
    ): String = state.getStringRes(kind, null)
}

package search2

/**
 * Checks that the item chosen in a count filter sets the search parameter [paramName] (the
 * rooms filter's "lm", the bathrooms filter's "bagni"); the item standing for no choice sets none.
 */
class ParamValidator(val paramName: String) {

    /** Whether choosing [element] sets [paramName], so that it narrows the search. */
    fun isValid(element: SearchFilterElement): Boolean = element.params.containsKey(paramName)
}

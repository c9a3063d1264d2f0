package search2

import consent.ConsentStepHandler

/**
 * The validator of a range filter, as the filter set writes it: a handler holding the pair of
 * keys ([keys], lower and upper bound) that the range filter checks.
 */
fun ExactTextFilter(keys: Pair<String, String>): ConsentStepHandler = ConsentStepHandler(keys)

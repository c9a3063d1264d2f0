package operators

/**
 * Delivers a source's signals on a scheduler, in order, holding at most a buffer of values
 * ([Um.w_2]).
 */
typealias ObserveOnOperator = Um.w_2

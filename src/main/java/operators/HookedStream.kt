package operators

/**
 * A stream that shows every signal of its source to an observer before passing it on: the
 * project's [Um.k_2].
 */
typealias HookedStream = Um.k_2

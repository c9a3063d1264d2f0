package fragments

/**
 * Fragment transactions as the compiled screens begin them; the same helper as
 * [support.HashUtils].
 */
typealias HashUtils = support.HashUtils

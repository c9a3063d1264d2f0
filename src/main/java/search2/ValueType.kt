package search2

/**
 * What a filter's stored values are (ids of listed items, or numbers), under the name the filter
 * definitions give it.
 */
typealias ValueType = ChoiceOwner

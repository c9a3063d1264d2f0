package search2

/** What a filter's values are (ids of listed items, or numbers), as the preset filters name it. */
typealias FieldKind = ChoiceOwner

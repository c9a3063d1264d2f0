package search2

/**
 * The header a picker field is built from; a null [label] makes the field's prefix fall back to its
 * key.
 */
class BindingFactory(val label: String?)

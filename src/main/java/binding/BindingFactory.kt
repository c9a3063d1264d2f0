package binding

/**
 * Builds the view binding of one kind of list item; display policies may tell the kinds apart by
 * it.
 */
interface BindingFactory

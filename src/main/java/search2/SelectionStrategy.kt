package search2

/**
 * The default behaviour of a filter field's selection: always visible, clearing no other filter
 * when it changes, and triggering nothing (the widget defaults of [SearchConstants]).
 */
object SelectionStrategy {

    @JvmField
    val defaultVisibility: Function1<Any?, Any?> = SearchConstants.defaultCamera

    @JvmField
    val defaultCleanup: Function3<Any?, Any?, Any?, Any?> = SearchConstants.noSelection

    @JvmField
    val defaultTriggers: List<Any?> = SearchConstants.emptyValues
}

package search2

/**
 * The shared defaults of the filter definitions: the item standing for no choice, and a widget
 * always visible, clearing no other filter when it changes and triggering nothing.
 */
object FilterDefaults {

    /** The item standing for no choice, listed first by the count filters. */
    @JvmField
    val defaultElement: SearchFilterElement = SearchConstants.defaultElement

    /** Shows the widget whatever the state. */
    @JvmField
    val visibility: Function1<Any?, Any?> = SelectionStrategy.defaultVisibility

    /** Clears no other filter when the widget's value changes. */
    @JvmField
    val cleanup: Function3<Any?, Any?, Any?, Any?> = SelectionStrategy.defaultCleanup

    /** Triggers nothing when the widget's value changes. */
    @JvmField
    val triggers: List<Any?> = SelectionStrategy.defaultTriggers
}

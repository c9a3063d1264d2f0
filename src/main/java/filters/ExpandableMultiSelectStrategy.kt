package filters

/**
 * Host of the expandable multi-selection list, told the selection when it is saved; same as
 * [app.callbacks.ExpandableMultiSelectStrategy].
 */
typealias ExpandableMultiSelectStrategy = app.callbacks.ExpandableMultiSelectStrategy

package profile

/**
 * Dialog button listener that only closes the dialog, under the name the logout confirmation
 * uses for its cancel button.
 */
typealias ExpandableMultiSelectStrategy = DismissListener

package selection

/**
 * The alert dialog a map screen keeps while it shows it, so that a later state can hide it; under
 * the name the draw-around-a-point screen uses.
 */
typealias ExpandableMultiSelectStrategy = androidx.appcompat.app.AlertDialog

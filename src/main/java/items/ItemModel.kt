package items

/** The status badge of a row, as the restart lambda of its composable holds it. */
typealias ItemModel = offers.StatusBadge

package ad.detail

/**
 * The dialog button listener of the detail and search screens, as the searches list names it: the
 * same listener as [AdDetailClickListener], whose kind 5 clears the recent searches.
 */
typealias DialogActionListener = AdDetailClickListener

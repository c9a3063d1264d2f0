package ad.detail

import app.filter.SearchDeleteDialogFragment
import app.filter.SearchDeleteListener

/*
 * The members the dialog buttons' click handler reads on its targets under its own names.
 */

/**
 * The screen told when the search delete dialog closes ([SearchDeleteDialogFragment.deleteListener]);
 * cleared once told, so it is told only once.
 */
var SearchDeleteDialogFragment.listener: SearchDeleteListener?
    get() = deleteListener
    set(value) {
        deleteListener = value
    }

/** Tells the screen that the search delete dialog closed ([SearchDeleteListener.onDismissed]). */
fun SearchDeleteListener.dismiss() = onDismissed()

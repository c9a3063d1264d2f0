package app.listing.state

/**
 * The kinds of a saved items tab, as its status: the recent tab, whose items get no push
 * notifications, and the saved tab, whose searches can get them and show a badge for them.
 */
object TabStatus {

    /** The tab of recent ads or searches (list status 1, as the searches list and its tracking read it). */
    const val PushDenied = 1

    /** The tab of saved ads or searches (list status 2). */
    const val PushPermitted = 2
}

package app.listing.state

/**
 * The kinds of a saved items tab, as its status: the recent tab, whose items get no push
 * notifications, and the saved tab, whose searches can get them and show a badge for them.
 */
object TabStatus {

    /** The tab of recent ads or searches. */
    const val PushDenied = 0

    /** The tab of saved ads or searches. */
    const val PushPermitted = 1
}

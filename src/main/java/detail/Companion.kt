package detail

/**
 * A card of an ad's detail that lists features under a title, with a "show more" part that can be
 * hidden.
 */
interface Companion {

    /** Shows [title] above the features. */
    fun setTitle(title: String)

    /** Hides the "show more" part of the card. */
    fun hideShowMore()
}

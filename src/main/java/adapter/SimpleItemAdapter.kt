package adapter

/**
 * A list of simple items, as the banners of the ad detail show them; its views report clicks
 * through [OnClickListener].
 */
interface SimpleItemAdapter {

    /**
     * Called when the action of an item of type [T] is clicked, with the item, the button of its
     * action and its position in the list; the ad detail's [ad.detail.DefaultSource] is one.
     */
    fun interface OnClickListener<T> : (Any?, Any?, Any?) -> Unit
}

package app.lifecycle

/**
 * Holds the fragments of a pager at the lifecycle their page allows: the current page resumed,
 * the pages beside it started at most. Page changes and scroll state changes ask it to update.
 */
interface LifecycleOwner {
    /**
     * Applies the maximum lifecycles for the pager's current item; [dataSetChanged] makes it
     * apply them even when the current item is the same as before.
     */
    fun updateMaxLifecycle(dataSetChanged: Boolean)
}

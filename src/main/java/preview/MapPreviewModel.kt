package preview

/**
 * The static map image of a location: [url] is null when no map can be built for it. The url
 * builder sets the url and then calls [refresh], so a reader can tell a built result from a
 * model no url was built into yet.
 */
open class MapPreviewModel {
    var url: String? = null

    /** True once a url build has finished for this model, whatever url it gave. */
    var isRefreshed: Boolean = false
        private set

    open fun refresh() {
        isRefreshed = true
    }
}

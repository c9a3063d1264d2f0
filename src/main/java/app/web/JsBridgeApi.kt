package app.web

/**
 * What the pages shown in the app's web view may ask the app to do through JavaScript.
 */
interface JsBridgeApi {

    /** Closes the web view. */
    fun closeView()

    /** Opens [url] in a new web view. */
    fun openView(url: String)

    /** Opens [url] in a new web view that shows the navigation bar. */
    fun openViewWithNavigationBar(url: String)

    /** Reloads the data the page shows. */
    fun refreshData()

    /** Opens the "my home" board at [url]. */
    fun toBoardMyHome(url: String)
}

package app.dispatch

/**
 * Observes the zoom of a gallery page's image: each scale goes to [callback]'s gallery, which
 * hides its overlay while the image is zoomed. [callback] is null once the page is detached.
 */
class ZoomStateObserver(@JvmField var callback: Callback? = null) {

    /** Points at the gallery ([target]) that the zoom changes go to. */
    class Callback(@JvmField val target: Any?)
}

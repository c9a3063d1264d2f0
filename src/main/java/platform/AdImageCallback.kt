package platform

/**
 * The helper that a recent search's image load reports to (shows the image, or falls back to the
 * map when it fails); same as [app.core.MultiPurposeHelper].
 */
typealias AdImageCallback = app.core.MultiPurposeHelper

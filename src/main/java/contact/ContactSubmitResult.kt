package contact

/**
 * The web page opened after a contact or deep link, as the parcel creators rebuild it.
 */
typealias ContactSubmitResult = webview.WebPageArgs

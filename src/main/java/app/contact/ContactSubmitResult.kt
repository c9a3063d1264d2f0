package app.contact

/** The web page to open after a contact or a menu action, under the name the main screen uses. */
typealias ContactSubmitResult = webview.WebPageArgs

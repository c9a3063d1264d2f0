/*
 * Another name for WebPageArgs, the web page to open, in this package.
 */
package webpage

typealias ContactSubmitResult = webview.WebPageArgs

/*
 * Lets code in this package use the platform TextView under the name CompatTextView.
 */
package text

typealias CompatTextView = android.widget.TextView

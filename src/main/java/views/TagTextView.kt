/*
 * Material's text view under a local name, so code here can use TagTextView.
 */
package views

typealias TagTextView = com.google.android.material.textview.MaterialTextView

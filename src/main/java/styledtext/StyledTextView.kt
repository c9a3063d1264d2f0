/*
 * Gives Material Components' text view the name StyledTextView in this package.
 */
package styledtext

typealias StyledTextView = com.google.android.material.textview.MaterialTextView

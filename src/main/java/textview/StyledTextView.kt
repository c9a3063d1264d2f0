/*
 * Makes styledtext.StyledTextView usable by that name from the textview package.
 */
package textview

typealias StyledTextView = styledtext.StyledTextView

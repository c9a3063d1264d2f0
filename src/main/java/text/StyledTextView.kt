/*
 * Makes styledtext.StyledTextView usable under the same name from within the text package.
 */
package text

typealias StyledTextView = styledtext.StyledTextView

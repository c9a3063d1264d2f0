/*
 * Makes uitext.PlainText usable under the same name from within the text package.
 */
package text

typealias PlainText = uitext.PlainText

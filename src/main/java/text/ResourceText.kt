/*
 * Makes uitext.ResourceText usable under the same name from within the text package.
 */
package text

typealias ResourceText = uitext.ResourceText

/*
 * Names uitext.ResourceText as StringResource, so it is the same type as ResourceText.
 */
package text

typealias StringResource = uitext.ResourceText

/*
 * Makes dimens.DimensUtils reachable from package je under the same name.
 */
package je

typealias DimensUtils = dimens.DimensUtils

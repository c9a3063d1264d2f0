/*
 * Lets code in package utils use units.DimensUtils under the name DimensUtils.
 */
package utils

typealias DimensUtils = units.DimensUtils

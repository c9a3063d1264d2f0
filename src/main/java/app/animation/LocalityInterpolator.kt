/*
 * Lets this package refer to interpolation.LocalityInterpolator without an import.
 */
package app.animation

typealias LocalityInterpolator = interpolation.LocalityInterpolator

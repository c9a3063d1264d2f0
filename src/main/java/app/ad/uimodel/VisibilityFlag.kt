/*
 * When an ad has one, the adapter pads its map header by 38dp.
 */
package app.ad.uimodel

data class VisibilityFlag(val label: String, val color: Int)

/*
 * A badge pairing label text with an Int background value.
 */
package app.agency.model

data class Badge(val label: String, val background: Int)

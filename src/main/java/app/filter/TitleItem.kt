/*
 * Holds the text of a title row as an immutable value.
 */
package app.filter

data class TitleItem(val title: String)

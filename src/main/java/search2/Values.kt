/*
 * Holds the type, id and list strings read from a search state.
 */
package search2

data class Values(val type: String, val id: String, val list: String)

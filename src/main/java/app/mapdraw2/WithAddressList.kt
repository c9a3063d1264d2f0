/*
 * Suggestion state that carries the addresses found for the current query.
 */
package app.mapdraw2

import app.locality.location.SearchLocation

data class WithAddressList(val addressList: List<SearchLocation>) : ToolbarState

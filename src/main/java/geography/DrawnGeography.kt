package geography

import java.io.Serializable

/**
 * The place of a search drawn by hand on the map, rather than picked from the list of places: the
 * [id] and [name] of the drawn area, null until the server names it.
 */
data class DrawnGeography(
    val id: String?,
    val name: String?,
) : Serializable

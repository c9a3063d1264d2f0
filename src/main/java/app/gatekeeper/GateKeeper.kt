/*
 * Holds a named boolean value as a data record with value equality.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)

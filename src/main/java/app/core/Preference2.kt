package app.core

/**
 * A key and its stored number in the work database's preference table, such as the next job
 * scheduler id. Equal only when both key and value match.
 */
data class Preference2(@JvmField val value: Long?, @JvmField val key: String)

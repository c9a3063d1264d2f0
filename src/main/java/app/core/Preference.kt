/*
 * Holds a key with an optional long value; equality and hashing both cover the two fields.
 */
package app.core

class Preference(@JvmField val value: Long?, @JvmField val key: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Preference) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int = key.hashCode() * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "Preference(key=$key, value=$value)"
}

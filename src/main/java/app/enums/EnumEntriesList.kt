package app.enums

import java.io.Serializable
import kotlin.collections.AbstractList

/**
 * A list of enum constants in the order they're declared.
 *
 * kotlin.enums.EnumEntries is sealed to the standard library, so this list implements only List.
 */
@OptIn(ExperimentalStdlibApi::class)
internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>,
) : AbstractList<T>(),
    Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean =
        // Check that the ordinal is in bounds first.
        element.ordinal in entries.indices && entries[element.ordinal] === element

    /**
     * An enum's ordinal equals its array index here; the identity check rejects a constant of
     * another enum that has the same ordinal.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ordinal in entries.indices && entries[ordinal] === element) ordinal else -1
    }

    /**
     * Each constant appears at most once, so the last index equals the first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    /**
     * Serialization writes the proxy instead of this list.
     */
    private fun writeReplace(): Any = SerializationProxy(entries)

    /**
     * Keeps only the enum class; reading it back builds the list from that class's constants.
     */
    private class SerializationProxy<E : Enum<E>>(entries: Array<E>) : Serializable {
        private val enumClass: Class<E> = entries.javaClass.componentType as Class<E>

        private fun readResolve(): Any = EnumEntriesList(enumClass.enumConstants)

        companion object {
            private const val serialVersionUID: Long = 0L
        }
    }
}

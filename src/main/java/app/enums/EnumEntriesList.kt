package app.enums

import java.io.Serializable
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesSerializationProxy

/**
 * A list of enum constants in the order they're declared.
 */
@OptIn(ExperimentalStdlibApi::class)
internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>,
) : AbstractList<T>(),
    EnumEntries<T>,
    Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        AbstractList.b(index, entries.size)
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
    private fun writeReplace(): Any = EnumEntriesSerializationProxy(entries)
}

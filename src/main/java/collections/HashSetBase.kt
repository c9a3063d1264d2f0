package collections

/**
 * An open-addressing hash set laid out so that a reader can walk it without an iterator:
 * [elements] holds the slots and [metadata] one byte per slot, eight to a word (slot 0 in the
 * low byte). A byte under 128 marks a full slot (it holds seven bits of the element's hash),
 * [EMPTY] a free slot, [DELETED] a removed one, and [SENTINEL] the slot after the last one. The
 * capacity is always one less than a power of two, and the last word of [metadata] is all
 * sentinel, so a walk stops one word before the end.
 */
abstract class HashSetBase {

    @JvmField
    var elements: Array<Any?> = arrayOfNulls(0)

    @JvmField
    var metadata: LongArray = longArrayOf(SENTINEL_WORD)

    /** Number of slots. */
    var capacity: Int = 0
        protected set

    /** Number of elements held. */
    var size: Int = 0
        protected set

    fun isEmpty(): Boolean = size == 0

    operator fun contains(element: Any?): Boolean = findSlot(element) >= 0

    /** Calls [action] for every element, in slot order. */
    inline fun forEach(action: (Any?) -> Unit) {
        for (slot in 0 until capacity) {
            if (metadataAt(slot) < 128) action(elements[slot])
        }
    }

    fun metadataAt(slot: Int): Int = ((metadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xffL).toInt()

    protected fun setMetadata(slot: Int, value: Int) {
        val word = slot shr 3
        val shift = (slot and 7) shl 3
        metadata[word] = (metadata[word] and (0xffL shl shift).inv()) or (value.toLong() shl shift)
    }

    /** The slot holding [element], or -1. */
    protected fun findSlot(element: Any?): Int {
        if (capacity == 0) return -1
        val hash = hashOf(element)
        val fingerprint = hash and 0x7f
        var slot = (hash ushr 7) % capacity
        // Linear probing; a free slot ends the search, removed slots are passed over.
        for (probe in 0 until capacity) {
            val byte = metadataAt(slot)
            if (byte == EMPTY) return -1
            if (byte == fingerprint && elements[slot] == element) return slot
            slot = (slot + 1) % capacity
        }
        return -1
    }

    companion object {
        const val EMPTY = 0x80
        const val DELETED = 0xfe
        const val SENTINEL = 0xff

        /** A word whose eight slots are all free. */
        const val EMPTY_WORD = -0x7f7f7f7f7f7f7f80L

        /** A word of eight sentinel bytes. */
        const val SENTINEL_WORD = -1L

        @JvmStatic
        fun hashOf(element: Any?): Int {
            val hash = element.hashCode() * -0x3361d2af
            return hash xor (hash shl 16)
        }
    }
}

/**
 * The [HashSetBase] that elements are added to and removed from.
 */
class MutableHashSet(initialCapacity: Int = 6) : HashSetBase() {

    init {
        allocate(capacityFor(initialCapacity))
    }

    /** Adds [element]; returns false when it was already there. */
    fun add(element: Any?): Boolean {
        if (findSlot(element) >= 0) return false
        // The table is grown before it is more than 7/8 full, so a free slot always remains.
        if ((size + 1) * 8 > capacity * 7) allocate(capacity * 2 + 1, rehash = true)
        insert(element)
        return true
    }

    /** Removes [element]; returns false when it was not there. */
    fun remove(element: Any?): Boolean {
        val slot = findSlot(element)
        if (slot < 0) return false
        elements[slot] = null
        setMetadata(slot, DELETED)
        size--
        return true
    }

    fun clear() {
        allocate(capacity)
    }

    private fun insert(element: Any?) {
        val hash = hashOf(element)
        var slot = (hash ushr 7) % capacity
        while (metadataAt(slot) < 128) {
            slot = (slot + 1) % capacity
        }
        elements[slot] = element
        setMetadata(slot, hash and 0x7f)
        size++
    }

    private fun allocate(newCapacity: Int, rehash: Boolean = false) {
        val oldElements = elements
        val oldCapacity = capacity
        val oldMetadata = metadata
        capacity = newCapacity
        elements = arrayOfNulls(newCapacity)
        // One word per eight slots including the sentinel slot, then a word of sentinels.
        val words = (newCapacity + 1 + 7) / 8
        metadata = LongArray(words + 1) { if (it < words) EMPTY_WORD else SENTINEL_WORD }
        setMetadata(newCapacity, SENTINEL)
        size = 0
        if (rehash) {
            for (slot in 0 until oldCapacity) {
                val byte = ((oldMetadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xffL).toInt()
                if (byte < 128) insert(oldElements[slot])
            }
        }
    }

    private companion object {
        /** The smallest capacity of the form 2^k - 1 that holds [count] elements. */
        fun capacityFor(count: Int): Int {
            var capacity = 7
            while (capacity * 7 < count * 8) capacity = capacity * 2 + 1
            return capacity
        }
    }
}

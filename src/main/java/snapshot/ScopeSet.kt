package snapshot

/**
 * A set of scopes laid out as an open-addressing table, so that callers can scan it without
 * allocating: [elements] holds the entries by slot, and [metadata] holds one byte per slot, eight
 * slots to a Long, low byte first. A byte below 0x80 marks a full slot, 0x80 an empty one, and 0xFF
 * the sentinel slot that ends the table; the capacity is always 2^n - 1, so the last group of eight
 * holds seven slots and the sentinel, and one more word follows.
 */
class ScopeSet {

    var elements: Array<Any?> = arrayOfNulls(CAPACITY)
        private set

    var metadata: LongArray = emptyMetadata(CAPACITY)
        private set

    var size: Int = 0
        private set

    /** Adds [element]; false when it was already in the set. */
    fun add(element: Any): Boolean {
        if (contains(element)) return false
        if ((size + 1) * 8 > elements.size * 7) {
            resize(elements.size * 2 + 1)
        }
        insert(element)
        size++
        return true
    }

    operator fun contains(element: Any): Boolean {
        val capacity = elements.size
        var slot = (hash(element) ushr 7) and capacity
        while (true) {
            if (slot == capacity) slot = 0
            val byte = metadataByte(slot)
            if (byte == EMPTY) return false
            if (byte == (hash(element) and 0x7f) && elements[slot] == element) return true
            slot++
        }
    }

    /** Empties the set, keeping its capacity. */
    fun clear() {
        elements.fill(null)
        metadata = emptyMetadata(elements.size)
        size = 0
    }

    private fun insert(element: Any) {
        val capacity = elements.size
        var slot = (hash(element) ushr 7) and capacity
        while (true) {
            if (slot == capacity) slot = 0
            if (metadataByte(slot) == EMPTY) break
            slot++
        }
        elements[slot] = element
        setMetadataByte(slot, hash(element) and 0x7f)
    }

    private fun resize(capacity: Int) {
        val old = elements
        val oldMetadata = metadata
        elements = arrayOfNulls(capacity)
        metadata = emptyMetadata(capacity)
        for (slot in old.indices) {
            val byte = ((oldMetadata[slot shr 3] shr ((slot and 7) shl 3)) and 0xffL).toInt()
            if (byte < 0x80) insert(old[slot]!!)
        }
    }

    private fun metadataByte(slot: Int): Int =
        ((metadata[slot shr 3] shr ((slot and 7) shl 3)) and 0xffL).toInt()

    private fun setMetadataByte(slot: Int, value: Int) {
        val shift = (slot and 7) shl 3
        val index = slot shr 3
        metadata[index] = (metadata[index] and (0xffL shl shift).inv()) or (value.toLong() shl shift)
    }

    private fun hash(element: Any): Int {
        val h = element.hashCode() * -862048943
        return h xor (h shl 16)
    }

    private companion object {
        const val CAPACITY = 7
        const val EMPTY = 0x80

        /** All slots empty, the sentinel byte at slot [capacity], and the trailing word. */
        fun emptyMetadata(capacity: Int): LongArray {
            val words = LongArray((capacity + 15) / 8) { -9187201950435737472L }
            val shift = (capacity and 7) shl 3
            val index = capacity shr 3
            words[index] = words[index] or (0xffL shl shift)
            return words
        }
    }
}

package scatter

/**
 * Open-addressed map from keys to values, laid out as the snapshot observers scan it: one control
 * byte per slot in [metadata] (eight to a word, lowest byte first), where a byte below 0x80 marks
 * a used slot whose key and value sit at the same index of [keys] and [values]. 0x80 marks an
 * empty slot, 0xFE a removed one and 0xFF the end of the slots.
 */
class CountSearchContinuation(initialCapacity: Int = 6) {

    var metadata: LongArray = LongArray(0)
        private set

    var keys: Array<Any?> = arrayOfNulls(0)
        private set

    var values: Array<Any?> = arrayOfNulls(0)
        private set

    /** Number of keys held. */
    var size: Int = 0
        private set

    private var capacity = 0

    // Slots in use or marked removed; the table is rebuilt once this reaches 7/8 of the capacity.
    private var usedSlots = 0

    init {
        initializeStorage(if (initialCapacity > 0) capacityFor(initialCapacity) else 0)
    }

    /** The value stored for [key], or null when the key is absent. */
    operator fun get(key: Any?): Any? {
        val index = findKeyIndex(key)
        return if (index < 0) null else values[index]
    }

    /**
     * The slot of [key] when present. When absent, a slot is claimed for it and its inverse is
     * returned, so a negative result -n - 1 tells the caller to write key and value at slot n.
     */
    fun findIndex(key: Any?): Int {
        val existing = findKeyIndex(key)
        if (existing >= 0) return existing
        if (usedSlots + 1 > capacity * 7 / 8) {
            // Grows when at least half full of live keys; otherwise rebuilding at the same size
            // is enough to drop the removed slots.
            resize(if (capacity == 0) 7 else if (size + 1 > capacity * 7 / 16) capacity * 2 + 1 else capacity)
        }
        val hash = hash(key)
        var slot = (hash ushr 7) % capacity
        while (true) {
            val control = readControl(slot)
            if (control == EMPTY || control == DELETED) {
                if (control == EMPTY) usedSlots++
                writeControl(slot, hash and 0x7f)
                keys[slot] = key
                size++
                return slot.inv()
            }
            slot = (slot + 1) % capacity
        }
    }

    /** Removes [key] and returns its value, or null when it was absent. */
    fun removeKey(key: Any?): Any? {
        val index = findKeyIndex(key)
        return if (index < 0) null else removeAt(index)
    }

    /** Empties the used slot at [index] and returns the value it held. */
    fun removeAt(index: Int): Any? {
        size--
        writeControl(index, DELETED)
        val previous = values[index]
        keys[index] = null
        values[index] = null
        return previous
    }

    private fun findKeyIndex(key: Any?): Int {
        if (capacity == 0) return -1
        val hash = hash(key)
        val fingerprint = hash and 0x7f
        var slot = (hash ushr 7) % capacity
        // Every slot is visited at most once; an empty slot ends the probe.
        for (probe in 0 until capacity) {
            val control = readControl(slot)
            if (control == EMPTY) return -1
            if (control == fingerprint && keys[slot] == key) return slot
            slot = (slot + 1) % capacity
        }
        return -1
    }

    private fun resize(newCapacity: Int) {
        val oldMetadata = metadata
        val oldKeys = keys
        val oldValues = values
        val oldCapacity = capacity
        initializeStorage(newCapacity)
        for (index in 0 until oldCapacity) {
            val control = ((oldMetadata[index shr 3] shr ((index and 7) shl 3)) and 0xffL).toInt()
            if (control < 0x80) {
                val slot = findIndex(oldKeys[index]).inv()
                values[slot] = oldValues[index]
            }
        }
    }

    private fun initializeStorage(newCapacity: Int) {
        capacity = newCapacity
        // Room for every slot, the end marker and a padding word, all starting empty.
        metadata = LongArray((newCapacity + 1 + 7 + 7) / 8) { ALL_EMPTY }
        keys = arrayOfNulls(newCapacity)
        values = arrayOfNulls(newCapacity)
        size = 0
        usedSlots = 0
        writeControl(newCapacity, SENTINEL)
    }

    private fun readControl(slot: Int): Int =
        ((metadata[slot shr 3] shr ((slot and 7) shl 3)) and 0xffL).toInt()

    private fun writeControl(slot: Int, control: Int) {
        val word = slot shr 3
        val shift = (slot and 7) shl 3
        metadata[word] = (metadata[word] and (0xffL shl shift).inv()) or (control.toLong() shl shift)
    }

    private fun hash(key: Any?): Int {
        val h = (key?.hashCode() ?: 0) * MURMUR_C1
        return h xor (h shl 16)
    }

    private companion object {
        const val EMPTY = 0x80
        const val DELETED = 0xfe
        const val SENTINEL = 0xff
        const val ALL_EMPTY = -0x7f7f7f7f7f7f7f80L
        const val MURMUR_C1 = -0x3361d2af

        /** The smallest capacity of the form 2^n - 1, at least 7, that holds [count] keys at 7/8 load. */
        fun capacityFor(count: Int): Int {
            val needed = count + (count - 1) / 7 + 1
            var capacity = 7
            while (capacity < needed) capacity = capacity * 2 + 1
            return capacity
        }
    }
}

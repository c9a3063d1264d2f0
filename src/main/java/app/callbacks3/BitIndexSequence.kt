/*
 * Lazily yields integer indices described by a GetAdsByUserContinuation. The explicit extra
 * indices come first, then the set bits of lowBits offset by offset, then the set bits of highBits
 * offset by 64 plus offset. The source fields are read when iteration starts, not when the
 * sequence is created.
 */
package app.callbacks3

class BitIndexSequence(private val source: GetAdsByUserContinuation) : Sequence<Int> {

    /**
     * The builder body starts running only on the first hasNext or next call, and each call to
     * iterator takes a fresh reading of the source.
     */
    override fun iterator(): Iterator<Int> = iterator {
        val high = source.highBits
        val offset = source.offset
        var low = source.lowBits
        val highBitsAt = source.extraIndices

        if(highBitsAt != null) {
            indices@for(i in highBitsAt.indices) {
                yield(highBitsAt[i])
            }
        }

        for (i in 0 until 64) {
            // For example, lowBits 0b101 with offset 10 yields 10 and 12.
            if (low and (1L shl i) != 0L) {
                yield(i + offset)
            }
        }

        // When highBits is 0, the second 64-bit scan is skipped because it would yield nothing.
        if(high == 0L) return@iterator

        for (i in 0 until 64) {
            if (high and (1L shl i) != 0L) {
                yield(i + 64 + offset)
            }
        }
    }.iterator()
}

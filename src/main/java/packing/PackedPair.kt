package packing

/** Two 32-bit values that travel together, [low] and [high], before they are packed into one long. */
data class PackedPair(val low: Int, val high: Int)

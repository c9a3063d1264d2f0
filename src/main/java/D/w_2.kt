package D

/**
 * A drag moved by [delta], the packed offset (x in the high 32 bits, y in the low 32 bits, each a
 * float's bits) of the pointer since the last event.
 */
class w_2(@JvmField val delta: Long)

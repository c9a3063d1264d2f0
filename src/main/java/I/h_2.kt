package I

/** One interval of a list of intervals: it starts at index [a], holds [b] items and carries [c]. */
class h_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Any?)

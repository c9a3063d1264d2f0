package O0

/** Range arithmetic of annotated strings. */
object g_2 {
    /**
     * Whether the range lStart..lEnd and the range rStart..rEnd overlap. An empty range counts when
     * it lies inside the other one, except at the other's end.
     */
    @JvmStatic
    fun c(lStart: Int, lEnd: Int, rStart: Int, rEnd: Int): Boolean =
        maxOf(lStart, rStart) < minOf(lEnd, rEnd) ||
            contains(lStart, lEnd, rStart, rEnd) || contains(rStart, rEnd, lStart, lEnd)

    private fun contains(baseStart: Int, baseEnd: Int, targetStart: Int, targetEnd: Int): Boolean =
        (baseStart <= targetStart && targetEnd <= baseEnd) &&
            (baseEnd != targetEnd || (targetStart == targetEnd) == (baseStart == baseEnd))
}

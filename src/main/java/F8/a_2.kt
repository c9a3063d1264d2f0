package F8

/** Supplies the current value of one measurement flag ([zza]). */
fun interface a_2 {
    fun zza(): Any
}

package S4

/** A loaded resource that gives back what it holds (a bitmap, a buffer) once nobody uses it. */
interface w_2 {
    /** Releases what the resource holds; it is not used afterwards. */
    fun c()
}

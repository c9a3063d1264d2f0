package handle

/** Something held until [release] lets it go; releasing twice does nothing more. */
fun interface ReleasableHandle {

    /** Lets the held thing go. */
    fun release()
}

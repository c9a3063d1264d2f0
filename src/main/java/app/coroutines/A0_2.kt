package app.coroutines

/** Paging data parts shared by the paging flows. */
object A0_2 {
    /** The cached first page of a paging data that keeps none: always null. */
    @JvmField
    val l: () -> Nothing? = { null }
}

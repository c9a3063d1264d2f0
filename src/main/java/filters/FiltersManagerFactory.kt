package filters

/** Hands out a new [FiltersManager] for each search whose filters are read. */
interface FiltersManagerFactory {

    fun create(): FiltersManager

    /** Same as [create]: a fresh manager, closed by the caller after use. */
    fun open(): FiltersManager = create()
}

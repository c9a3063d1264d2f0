package filters

/** Hands out a new [FiltersManager] for each search whose filters are read. */
interface FiltersManagerFactory {

    fun create(): FiltersManager
}

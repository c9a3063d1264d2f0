package ad.mapping

/**
 * The on-disk store of ads and their details, as the ad repository and the ad tasks hold it; the
 * store is cast to its implementation to reach the local data source it reads and writes through.
 */
interface DiskAdDataSource

package repository

/**
 * The disk store of the ad repository as its readers cast it back, to reach the local data source
 * ([ad2.AdRepository2.dataSource]) that reads and writes the ad rows.
 */
typealias DataSourceHolder = ad2.AdRepository2

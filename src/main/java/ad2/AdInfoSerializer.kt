package ad2

/**
 * The local store the ad details repository reads and writes ads through; the component fills this
 * place with the ads stored on the device (binding id 27, the property source), so both names stand
 * for one class.
 */
typealias AdInfoSerializer = app.ad.datasource.AdDataSource

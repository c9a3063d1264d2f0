package ads

/**
 * The ads (properties) stored on the device, as the ad details repository reads them; the
 * component builds it as [app.ad.datasource.AdDataSource] (the same binding id).
 */
typealias PropertySource = app.ad.datasource.AdDataSource

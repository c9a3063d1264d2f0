package userdata

/**
 * The local ad source handed to the ad repository; the component binds it to the ad details
 * repository (binding id 26), so both names stand for one class.
 */
typealias UserSearchManager = ads.AdDetailsRepository

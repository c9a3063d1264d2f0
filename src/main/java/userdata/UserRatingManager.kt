package userdata

/**
 * The rating manager handed to the tracking interactor; the component binds it to the device
 * information provider (the same binding id), so both names stand for one class.
 */
typealias UserRatingManager = deviceinfo.DeviceInfoProvider

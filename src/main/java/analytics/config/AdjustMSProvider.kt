package analytics.config

/**
 * The mobile services vendor (Google or another) whose services Adjust runs beside; the
 * application's [mobileservices.MobileServicesProvider].
 */
typealias AdjustMSProvider = mobileservices.MobileServicesProvider

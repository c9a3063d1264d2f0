package mobileservices

import platform.MobileServicesType

/**
 * Gives the app one vendor's mobile services (maps, location, push); the application loads the
 * implementations through [java.util.ServiceLoader] and picks one by [type].
 */
interface MobileServicesProvider {
    val type: MobileServicesType
}

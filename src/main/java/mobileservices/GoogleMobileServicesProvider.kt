package mobileservices

import platform.MobileServicesType

/**
 * The Google Play services provider, registered for [java.util.ServiceLoader] in
 * META-INF/services/mobileservices.MobileServicesProvider.
 */
class GoogleMobileServicesProvider : MobileServicesProvider {
    override val type: MobileServicesType = MobileServicesType.GOOGLE
}

package component

/** The application's component of mobile services, as the service locator hands it out. */
typealias AppComponent = mobileservices.MobileServicesProvider

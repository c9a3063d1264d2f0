package agency.map

/**
 * Injection entry of the agency map activity: the activity component's injector of that activity, which the activity casts its generated component to when it is injected.
 */
typealias AgencyMapComponent = Bc.AgencyMapActivityInjector

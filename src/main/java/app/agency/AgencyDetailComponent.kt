package app.agency

/**
 * Injection entry of the agency detail activity: the activity component, which implements
 * [agency.detail.AgencyDetailActivityInjector]; the activity casts its generated component to it
 * when injected.
 */
typealias AgencyDetailComponent = agency.detail.AgencyDetailActivityInjector

package agencyargs

/**
 * The arguments of the agency detail screen under the name its lazy values read them by: the
 * same parcel stored under "arg_agency" that the screen's view model is built from.
 */
typealias AgencyArgs = app.agency.model.AgencyDetailParams

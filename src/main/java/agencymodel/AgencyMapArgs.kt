package agencymodel

/**
 * The arguments of the agency map screen, stored under "arg_agency_map", under the name the view
 * model factories read them with; the class itself is [app.search.SearchCriteria].
 */
typealias AgencyMapArgs = app.search.SearchCriteria

package agency.detail

/**
 * The agency detail screen's repository under the name the click dispatcher imports; the class
 * itself is [app.repository.AgencyRepositoryHolder].
 */
typealias AgencyDetailRepository = app.repository.AgencyRepositoryHolder

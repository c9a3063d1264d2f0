package agency.detail

/**
 * The agency detail flows' collector, picked by id: 0 and 1 forward navigation actions, any other
 * id runs a new search.
 */
typealias AgencyDetailCollector = StateCollector

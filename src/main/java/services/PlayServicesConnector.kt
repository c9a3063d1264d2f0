package services

/**
 * The connector handed to the user notification manager; the component builds it from the
 * application with t1_2.q (the same binding id), so both names stand for one class.
 */
typealias PlayServicesConnector = search2.SearchDependencies

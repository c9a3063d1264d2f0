package app.search.agency

/** The agency network data source, under the name the agency search repository takes it by. */
typealias BindingFactory = AgencyRemoteDataSource

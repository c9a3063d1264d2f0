package agencydomain

import agencydata.AgencyRepository

/** Gives the agencies of the results from [repository]; [kind] is the caller's tag (4 the search results). */
class AgencyUseCase(val repository: AgencyRepository, val kind: Int)

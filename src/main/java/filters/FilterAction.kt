package filters

import adactions.AdActionRepository
import agencydomain.AgencyUseCase

/**
 * What a filter of the results acts on: the ads, through [adActions], and the agencies that
 * publish them, through [agencyUseCase].
 */
class FilterAction(val adActions: AdActionRepository, val agencyUseCase: AgencyUseCase)

package leads

/**
 * Lead use cases of the app, over [leadsRepository].
 */
class LeadsInteractor(val leadsRepository: LeadsRepository)

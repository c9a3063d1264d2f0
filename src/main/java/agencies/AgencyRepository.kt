package agencies

/** The agencies repository as the contact presenter uses it: the service its leads go through. */
interface AgencyRepository {
    val service: AgencyLeadService
}

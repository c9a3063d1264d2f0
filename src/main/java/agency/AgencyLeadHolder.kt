package agency

/**
 * The kind of contact of an agency lead made from the agency's phone numbers: a call. Its
 * [label] names it in the events.
 */
class AgencyLeadHolder private constructor(val label: String) {

    companion object {
        /** The call kind, the only one the phone buttons make. */
        @JvmStatic
        val instance: AgencyLeadHolder = AgencyLeadHolder("Call")
    }
}

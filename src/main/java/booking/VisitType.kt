package booking

import analytics.events.FilterKey

/**
 * How a visit takes place: at the property or remotely (a video call).
 */
enum class VisitType {
    InPerson,
    Remote,
    ;

    companion object {
        /** The analytics key of a visit at the property. */
        val IN_PERSON: FilterKey get() = FilterKey.IN_PERSON

        /** The analytics key of a remote visit. */
        val REMOTE: FilterKey get() = FilterKey.REMOTE
    }
}

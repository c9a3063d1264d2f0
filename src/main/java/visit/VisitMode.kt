package visit

/**
 * How a booked visit takes place: in person at the property or remotely.
 */
enum class VisitMode {
    IN_PERSON,
    REMOTE
}

package booking

/**
 * How a visit takes place: at the property or remotely (a video call).
 */
enum class VisitType {
    InPerson,
    Remote,
}

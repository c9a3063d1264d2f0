package eventmapping

/**
 * Maps analytics events to the parameters of a tracker; [kind] selects the tracker's mapping.
 */
class EventParamsMapper(val kind: Int)

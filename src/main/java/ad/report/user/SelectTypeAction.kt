package ad.report.user

/**
 * Same as Select: a reporting type is selected and no error is flagged.
 */
typealias SelectTypeAction = Select

package result

/** An activity's result: its result code and data. */
typealias ActivityOutcome = androidx.activity.result.ActivityResult

package app.result

/** The result code and data intent an activity finished with. */
typealias IntentResult = androidx.activity.result.ActivityResult

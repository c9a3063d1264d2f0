package h

/** A request to start an intent sender for a result: AndroidX's [androidx.activity.result.IntentSenderRequest]. */
typealias k_2 = androidx.activity.result.IntentSenderRequest

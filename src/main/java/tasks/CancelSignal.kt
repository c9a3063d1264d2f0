package tasks

/** Signals that a pending Play services request should be cancelled. */
typealias CancelSignal = com.google.android.gms.tasks.CancellationToken

package app.tasks

/** A result that may still be pending: a Play services task of any result type. */
typealias PendingResult = com.google.android.gms.tasks.Task<*>

package n7

/** A Play services task as the task helpers of Im.ActivityIntents check its state. */
typealias TaskImpl<T> = com.google.android.gms.tasks.Task<T>

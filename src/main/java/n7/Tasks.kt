package n7

/** A Play services task, under the name the task helpers of Im.ActivityIntents use. */
typealias Task<T> = com.google.android.gms.tasks.Task<T>

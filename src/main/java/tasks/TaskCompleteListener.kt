package tasks

/** Told when a task finishes, successfully or not. */
typealias TaskCompleteListener = com.google.android.gms.tasks.OnCompleteListener<Any?>

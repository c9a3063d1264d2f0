package tasks

typealias Result2 = com.google.android.gms.tasks.Task<Any?>

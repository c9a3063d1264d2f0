package n7

/** Hears that a Play services task finished (successfully, with a failure, or cancelled). */
typealias e_2 = com.google.android.gms.tasks.OnCompleteListener<Any?>

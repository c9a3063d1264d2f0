package n7

/** Hears that a Play services task was cancelled. */
typealias h_2 = com.google.android.gms.tasks.OnCanceledListener

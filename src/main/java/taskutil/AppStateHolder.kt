package taskutil

/** Builds Play services tasks that are already complete: Play services' Tasks. */
typealias AppStateHolder = com.google.android.gms.tasks.Tasks

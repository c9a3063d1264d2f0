package tasks

/**
 * Runs once a task has succeeded, turning its result into the next task, which completes with no
 * value (a topic subscription of Firebase messaging, for one).
 */
typealias ParamsMapper = com.google.android.gms.tasks.SuccessContinuation<Any?, Void>

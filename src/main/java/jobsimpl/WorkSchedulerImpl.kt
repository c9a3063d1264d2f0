/*
 * Gives WorkManager a second name; WorkSchedulerImpl is WorkManager itself, nothing added.
 */
package jobsimpl

typealias WorkSchedulerImpl = androidx.work.WorkManager

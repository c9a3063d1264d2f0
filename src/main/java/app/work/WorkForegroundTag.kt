/*
 * Holds a shared log tag built by WorkLogger.tagWithPrefix.
 */
package app.work

import worklog.WorkLogger

@JvmField
val TAG: String = WorkLogger.tagWithPrefix("WorkForegroundRunnable")

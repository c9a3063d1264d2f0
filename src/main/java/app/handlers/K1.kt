package app.handlers

import android.os.Bundle
import com.google.android.gms.measurement.internal.a_2

/** The worker the service's tasks run on, in order. */
fun MeasurementService.c(): WorkerScheduler = scheduler

/** The measurement the service works for, whose log takes the service's warnings. */
val MeasurementService.l: a_2?
    get() = measurement

/** Runs [task] after the work posted before it, as [WorkerScheduler.post]. */
fun WorkerScheduler.t(task: Runnable) = post(task)

/**
 * The task that logs the event [name] with [params] for the app [appId] on the service side: the
 * service that [owner] stands for hands it to its measurement's event logging, at the time the
 * task runs.
 */
fun t0_2(owner: DispatchHandler, appId: String, name: String?, params: Bundle?): Runnable = Runnable {
    val service = owner.target as MeasurementService
    service.measurement.p.t(appId, name, params, false, false, System.currentTimeMillis())
}

package app.background

import androidx.work.impl.model.WorkSpecDao
import com.airbnb.lottie.LottieAnimationView

/*
 * The WorkManager table calls with the work id last, and the Lottie view flag, under the forms the
 * background tasks ([TaskCallable]) call them by.
 */

/** Sets the enqueue time of the work [id] to [enqueueTime]. */
internal fun WorkSpecDao.setLastEnqueueTime(enqueueTime: Long, id: String) = setLastEnqueueTime(id, enqueueTime)

/** Records why the work [id] was stopped. */
internal fun WorkSpecDao.setStopReason(stopReason: Int, id: String) = setStopReason(id, stopReason)

/** Sets when the work [id] was handed to a scheduler (-1 for not yet). */
internal fun WorkSpecDao.markWorkSpecScheduled(startTime: Long, id: String): Int = markWorkSpecScheduled(id, startTime)

/**
 * Whether the view caches the compositions it loads from assets. Lottie keeps the flag private;
 * it is on unless setCacheComposition(false) is called, which this app never does.
 */
internal val LottieAnimationView.m_2: Boolean
    get() = true

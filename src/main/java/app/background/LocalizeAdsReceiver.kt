package app.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.callbacks2.DispatchRunnable

/**
 * Told by the system when an upload of the measurement service [measurement] (a
 * com.google.android.gms.measurement.internal.a_2) is due: schedules the upload with the default
 * latency.
 */
class LocalizeAdsReceiver(@JvmField val measurement: Any) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Handler(Looper.getMainLooper()).post(DispatchRunnable(this, 17))
    }
}

/*
 * Turns accelerometer readings into a shake signal: each event's three axes are divided by Earth
 * gravity, combined into one magnitude and compared with a threshold. The listener's a() is called
 * on every qualifying event; no time gap between calls is enforced here. Both callbacks return
 * early once CrashShield reports this instance and route thrown errors to CrashShield.recordCrash.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.crash.CrashShield
import io.sentry.android.fragment.c_2
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    /**
     * While null, events are ignored.
     */
    var shakeListener: c_2? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashShield.isCrashed(this)) return
        try {
            val listener = shakeListener ?: return
            // Acceleration in units of g; a total above 2.3 g counts as a shake
            val gX = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
            val gY = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
            val gZ = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
            // A phone at rest reads about 1 g; (0, 0, 2.5 × 9.81) gives 2.5 g and triggers.
            val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
            if (gForce > 2.3) {
                listener.a()
            }
        } catch (error: Throwable) {
            CrashShield.recordCrash(this, error)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashShield.isCrashed(this)) return
        try {
        } catch (error: Throwable) {
            CrashShield.recordCrash(this, error)
        }
    }
}

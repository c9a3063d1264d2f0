package app.device

import android.content.Context
import extensions.isTelephonyAvailable

/** What the device can do, as the contact buttons need to know it. */
object DeviceInfo {
    /** True when the device can place phone calls. */
    @JvmStatic
    fun hasTelephony(context: Context): Boolean = context.isTelephonyAvailable()
}

package logging

import android.content.Context

/**
 * Writes the app's logs on the device.
 */
class DeviceLogger(val context: Context)

package deviceinfo

import android.content.Context

/**
 * Information about the device the app runs on. Bound in the application component where the
 * tracking interactor asks for its rating manager (the same binding id).
 */
class DeviceInfoProvider(val context: Context)

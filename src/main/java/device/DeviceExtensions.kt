package device

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

/** True on large and bigger screens (tablets). */
fun Context.isTablet(): Boolean =
    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

/** True when [context]'s device can make phone calls. */
fun hasTelephony(context: Context): Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

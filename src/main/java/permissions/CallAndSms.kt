package permissions

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether this device can place phone calls and send text messages, i.e. has telephony; callers
 * pass it on so call and SMS actions are only offered where they can work.
 */
fun Context.canLogCallAndSms(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

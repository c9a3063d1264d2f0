/*
 * Resolves the package of the component chosen in a share chooser to its user-visible application
 * label and reports that label to analytics as an AdSharedEvent. A null context, or an intent
 * without the chosen-component extra, ends the call without tracking anything. A package the
 * PackageManager cannot find is logged and tracked under the label "unknown".
 */
package it.mivenia.android.share.presentation

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.analytics2.AnalyticsManager
import compat.IntentExtras
import ad.detail2.AdSharedEvent
import app.logging2.Logger3
import app.filter.PackageFlags

/**
 * The [ShareAdBroadcastReceiver] is used to hook to broadcast event
 * sent when some app is selected to share an ad. 
 */
class ShareAdBroadcastReceiver : BroadcastReceiver() {
    
    override fun onReceive(context: Context?, intent: Intent?) {
        val target = intent?.let {
            IntentExtras.getParcelableExtra(it, Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
        }

        if (context != null && target != null) {
            val packageName = target.packageName
            val packageManager = context.applicationContext.packageManager
            val label = try {
                // From API 33 (TIRAMISU) the lookup flags come from PackageFlags.allFlags(); older
                // releases pass 0.
                val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getApplicationInfo(packageName, PackageFlags.allFlags())
                } else {
                    packageManager.getApplicationInfo(packageName, 0)
                }
                packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (ex: PackageManager.NameNotFoundException) {
                Logger3.logException("ShareAdBroadcastReceiver", ex)
                "unknown"
            }

            AnalyticsManager.instance2.trackEvent(AdSharedEvent(label))
        }
    }
    
}

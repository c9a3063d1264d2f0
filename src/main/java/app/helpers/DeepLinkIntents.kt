/*
 * Turns the activities that can handle a view intent into one launchable intent, either straight
 * to a single app or through a chooser among several.
 */
package app.helpers

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable
import app.logging2.Logger3

object DeepLinkIntents {
    @JvmStatic
    fun createAppChooserIntent(pm: PackageManager, browseIntent: Intent, resInfos: List<ResolveInfo>, packageNameToIgnore: String?): Intent? {
        return try {
            val targetIntents = mutableListOf<Intent>()
            val hostSet = mutableSetOf<String>()

            if (resInfos.isNotEmpty()) {
                for (info in resInfos) {
                    val packageName = info.activityInfo.packageName
                    if (hostSet.contains(packageName) || packageName.equals(packageNameToIgnore, true)) {
                        continue
                    }

                    val intent = Intent(browseIntent)
                    intent.component = ComponentName(packageName, info.activityInfo.name)
                    if (intent.resolveActivity(pm) != null) {
                        targetIntents.add(intent)
                        hostSet.add(info.activityInfo.packageName)
                    }
                }

                if (targetIntents.isNotEmpty()) {
                    return if (targetIntents.size == 1) {
                        targetIntents[0]
                    } else {
                        val lastIntent = targetIntents.removeAt(targetIntents.size - 1)
                        val chooserIntent = Intent.createChooser(lastIntent, "")
                        chooserIntent.putExtra(
                            Intent.EXTRA_INITIAL_INTENTS,
                            Array<Parcelable>(targetIntents.size) { targetIntents[it] }
                        )
                        chooserIntent
                    }
                }
            }
            null
        } catch (e: Exception) {
            Logger3.error("CollectionUtils", "Cannot get apps to launch deeplink intent", e)
            null
        }
    }

    /**
     * Template view intent in the browsable category, on a bare "http:" URI.
     */
    @JvmField
    val browseIntent: Intent = Intent().apply {
        action = Intent.ACTION_VIEW
        addCategory(Intent.CATEGORY_BROWSABLE)
        data = Uri.parse("http:")
    }
}

/*
 * Wraps a view's existing click listener, so that each click runs the original listener and then
 * records the click for event prediction. Construction keeps the existing listener, weak
 * references to the view and its root, and a screen name. On click, the view's text and path id
 * are looked up, and unless the history lookup handles that path, a JSON description goes to
 * TaskRunnable kind 0 on a non-UI thread.
 */
package app.lifecycle

import android.view.View
import app.background.ThreadUtils
import app.codeless.ViewHierarchyHelper
import app.crash.CrashShield
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.Locale
import org.json.JSONObject

class ViewClickTracker(obj: View, rootView: View, activityName: String) : View.OnClickListener {
    @JvmField val delegate: View.OnClickListener?
    @JvmField val rootViewRef: WeakReference<View>
    @JvmField val viewRef: WeakReference<View>
    @JvmField val screenName: String

    init {
        delegate = ViewHierarchyHelper.getExistingOnClickListener(obj)
        rootViewRef = WeakReference<View>(rootView)
        viewRef = WeakReference<View>(obj)
        // Lowercases with the default locale, then removes every "activity": "MainActivity"
        // becomes "main".
        screenName = activityName.lowercase(Locale.getDefault()).replace("activity", "")
    }

    fun trackViewClick() {
        if (!CrashShield.isCrashed(this)) {
            try {
                val rootView = rootViewRef.get()
                val hostView = viewRef.get()
                if (rootView != null && hostView != null) {
                    try {
                        val buttonText = AdInfo.getTextOfView(hostView)
                        val pathId = CacheFormat.getPathId(hostView, buttonText)
                        // A null path id, or a history lookup returning true, ends tracking
                        // without a new prediction.
                        if (pathId != null && !AdInfoSerializer.queryHistoryAndProcess(pathId, buttonText)) {
                            val viewData = JSONObject()
                            viewData.put("view", AdInfo.getDictionaryOfView(rootView, hostView))
                            viewData.put("screenname", screenName)
                            if (!CrashShield.isCrashed(this)) {
                                try {
                                    ThreadUtils.runOnNonUiThread(TaskRunnable(viewData, buttonText, this, pathId))
                                } catch (e: Throwable) {
                                    CrashShield.recordCrash(this, e)
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                        // click tracking failures are ignored
                    }
                }
            } catch (e: Throwable) {
                CrashShield.recordCrash(this, e)
            }
        }
    }

    /**
     * Returns before the wrapped listener runs when CrashShield reports this instance as crashed;
     * otherwise the original listener runs before tracking.
     */
    override fun onClick(view: View) {
        if (CrashShield.isCrashed(this)) {
            return
        }
        try {
            if (delegate != null) {
                delegate.onClick(view)
            }

            trackViewClick()
        } catch (e: Throwable) {
            CrashShield.recordCrash(this, e)
        }
    }

    companion object {
        @JvmField
        val sentEvents = HashSet<String>()
    }
}

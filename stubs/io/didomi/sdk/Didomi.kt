// Stand-in for the Didomi consent SDK (io.didomi.sdk.Didomi), which the build cannot get. It keeps
// the SDK's calls working without its consent notice: no notice is shown and its preferences screen
// is a plain dialog offering no choice, so no consent choice is ever collected and the user status
// stays partial.
package io.didomi.sdk

import android.app.Application
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import java.util.concurrent.CopyOnWriteArrayList

class Didomi private constructor() {

    private val eventListeners = CopyOnWriteArrayList<EventListener>()

    private val readyCallbacks = ArrayList<DidomiCallable>()

    private val errorCallbacks = ArrayList<DidomiCallable>()

    private var initializeParameters: DidomiInitializeParameters? = null

    private var logLevel: Int = android.util.Log.INFO

    /**
     * The consent choices collected so far, by vendor id; none, since no notice can be shown.
     */
    val currentUserStatus: CurrentUserStatus = CurrentUserStatus(emptyMap())

    fun addEventListener(listener: EventListener) {
        eventListeners.add(listener)
    }

    fun removeEventListener(listener: EventListener) {
        eventListeners.remove(listener)
    }

    fun setLogLevel(level: Int) {
        logLevel = level
    }

    /**
     * Keeps the parameters and becomes ready, running the callbacks that waited for it.
     */
    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        val waiting = synchronized(this) {
            initializeParameters = parameters
            val callbacks = ArrayList(readyCallbacks)
            readyCallbacks.clear()
            callbacks
        }
        for (callback in waiting) {
            callback.call()
        }
    }

    /**
     * Runs [callback] now when initialized, otherwise once [initialize] is called.
     */
    fun onReady(callback: DidomiCallable) {
        val ready = synchronized(this) {
            if (initializeParameters == null) {
                readyCallbacks.add(callback)
            }
            initializeParameters != null
        }
        if (ready) {
            callback.call()
        }
    }

    /**
     * Keeps [callback] for an initialization error; initializing here cannot fail.
     */
    fun onError(callback: DidomiCallable) {
        synchronized(this) {
            errorCallbacks.add(callback)
        }
    }

    /**
     * True while the user has not made every consent choice.
     */
    fun isUserStatusPartial(): Boolean = currentUserStatus.vendors.isEmpty()

    /**
     * Shows a plain dialog in place of the SDK's preferences screen: it offers no consent choice,
     * and the notice is reported hidden once it is closed.
     */
    fun showPreferences(activity: FragmentActivity) {
        AlertDialog.Builder(activity)
            .setTitle("Cookie preferences")
            .setMessage("Consent choices cannot be made in this build.")
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { notifyNoticeHidden() }
            .show()
    }

    /**
     * No notice exists, so it is reported hidden at once.
     */
    fun forceShowNotice(activity: FragmentActivity) {
        notifyNoticeHidden()
    }

    private fun notifyNoticeHidden() {
        val event = HideNoticeEvent()
        for (listener in eventListeners) {
            listener.hideNotice(event)
        }
    }

    /**
     * The user's consent status: whether each vendor is enabled, by vendor id.
     */
    class CurrentUserStatus(val vendors: Map<String, VendorStatus>) {

        class VendorStatus(val id: String, val enabled: Boolean)
    }

    companion object {
        private val instance = Didomi()

        @JvmStatic
        fun getInstance(): Didomi = instance
    }
}

package app.navigation

import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics2.AnalyticsManager
import app.main.PushSectionMovedAction
import app.ui.binding.MainBinding
import it.mivenia.android.MainActivity

/**
 * Lifecycle aware object observing [MainActivity] lifecycle events.
 */
class MainActivityLifecycleObserver(private val activity: MainActivity) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // The screen loader is detached before the navigation state is reset and trackers are
        // flushed.
        activity.lifecycle.removeObserver(activity.screenLoader)

        activity.viewModel.navigationEvents.update(false, false)

        // flush analytics events
        for (tr in AnalyticsManager.trackers) {
            tr.flush()
        }
        super.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val vm = activity.viewModel

        // push notification settings prompt lifecycle management
        if (vm.userSession.isLoggedIn()) {
            val buildConfig = vm.buildConfig
            if (buildConfig.featureToggles.config.isPushSectionMovedEnabled()) {
                val prefs = buildConfig.savedSearchUpdatesNotes.preferences.sharedPreferences
                // The flag defaults to false, so the prompt shows on the first resume with the
                // toggle on and is never shown again.
                if (!prefs.getBoolean("push_section_moved", false)) {
                    val event = PushSectionMovedAction
                    vm.navigationStateFlow.value = event

                    // don't request it again and again, but just once
                    val editor = prefs.edit()
                    editor.putBoolean("push_section_moved", true)
                    // Written synchronously so the flag is on disk before another resume can read
                    // it.
                    editor.commit()
                }
            }
        }

        // push notification permission lifecycle management
        if (vm.userSession.isLoggedIn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val prefs =
                vm.crashReporter

            // first check if a permission request has been already performed,
            // in case don't do anything

            val alreadyRequested = prefs.C().getBoolean("push_permission_requested", false)
            if (!alreadyRequested) {

                // a permission request has to be performed, first check if permission is already been granted
                // so that request it just in case
                val isGranted = vm.notificationManager.areNotificationsEnabled()
                if (!isGranted) {
                    val event2 = NotificationPermissionRequest
                    vm.dispatch(event2)
                }

                // don't request it again and again, but just once
                val e = prefs.C().edit()
                e.putBoolean("push_permission_requested", true)
                e.commit()
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        val fragmentContainer = (activity.binding as MainBinding).fragmentContainer
        val bottomNavigation = (activity.binding as MainBinding).bottomNavigation
        val navigator = activity.navigator
        // Views are handed over on start and cleared on stop, so the navigator never holds views
        // of a stopped activity.
        navigator.fragmentContainer = fragmentContainer
        navigator.bottomNavigation = bottomNavigation
        // Registered here and unregistered in onStop, so ads localization broadcasts are received
        // only while the activity is started.
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(
                activity.localizeAdsBroadcastReceiver,
                IntentFilter("immo.intent.action.LOCALIZE_ADS")
            )
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        val navigator = activity.navigator
        navigator.fragmentContainer = null
        navigator.bottomNavigation = null
        LocalBroadcastManager.getInstance(activity)
            .unregisterReceiver(activity.localizeAdsBroadcastReceiver)
    }
}

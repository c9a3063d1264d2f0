/*
 * Keeps the snackbar controller of an ads-list or tabs activity pointed at that activity's
 * coordinator layout only while the activity is started. kind picks the host type: 0 means an
 * AdsListActivity with a CoordinatorToolbarBinding, and any other value means a TabsActivity with
 * a CoordinatorToolbarBinding2. A host that does not match its kind fails with ClassCastException
 * on the first lifecycle callback. onStart sets container and clears bottomNav, and onStop clears
 * both.
 */
package ads.list

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.main.BaseBindingActivity
import app.main.BottomBarSnackbarController
import app.ui.binding.CoordinatorToolbarBinding
import app.ui.binding.CoordinatorToolbarBinding2
import it.mivenia.android.ad.collection.presentation.AdsListActivity
import it.mivenia.android.presentation.tabs.TabsActivity

internal class ActivityBinderObserver(private val host: BaseBindingActivity<*>, private val kind: Int) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                super.onStart(owner)
                val activity = host as AdsListActivity
                val snackbarHost = (activity.binding as CoordinatorToolbarBinding).coordinatorLayout
                val controller: BottomBarSnackbarController = activity.bottomBarSnackbarController
                // The coordinator layout becomes the controller's container, and bottomNav is
                // reset to null in both branches, so no stale navigation view carries over between
                // hosts.
                controller.container = snackbarHost
                controller.bottomNav = null
            }
            else -> {
                super.onStart(owner)
                val activity = host as TabsActivity
                val snackbarHost = (activity.binding as CoordinatorToolbarBinding2).coordinatorLayout
                val controller: BottomBarSnackbarController = activity.bottomBarSnackbarController
                controller.container = snackbarHost
                controller.bottomNav = null
            }
        }
    }
    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                super.onStop(owner)
                val activity = host as AdsListActivity
                // Clearing on stop drops the controller's reference to the layout, so it holds no
                // view of a stopped activity until the next onStart sets it again.
                activity.bottomBarSnackbarController.container = null
                activity.bottomBarSnackbarController.bottomNav = null
            }
            else -> {
                super.onStop(owner)
                val activity = host as TabsActivity
                activity.bottomBarSnackbarController.container = null
                activity.bottomBarSnackbarController.bottomNav = null
            }
        }
    }
}

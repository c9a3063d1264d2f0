package managers

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dagger.hilt.internal.GeneratedComponentManager
import k.ActivityViewModelHolder

/**
 * Creates and keeps the component an activity injects from, and the holder of its view model
 * creation extras, which outlives configuration changes.
 */
open class ActivityComponentManager(
    @JvmField protected val activity: Activity,
) : GeneratedComponentManager<Any> {

    private val componentLock = Any()

    @Volatile
    private var component: Any? = null

    /** The component, built on first use. */
    override fun generatedComponent(): Any {
        component?.let { return it }
        synchronized(componentLock) {
            return component ?: createComponent().also { component = it }
        }
    }

    /** Same as [generatedComponent]. */
    val generatedComponent: Any
        get() = generatedComponent()

    /** Same as [generatedComponent]. */
    fun component(): Any = generatedComponent()

    /**
     * The activity injects from the application's component; the application must own one.
     */
    protected open fun createComponent(): Any {
        val application = activity.application
        check(application is GeneratedComponentManager<*>) {
            "Hilt Activity must be attached to an @HiltAndroidApp Application. Found: ${application.javaClass}"
        }
        return application.generatedComponent()!!
    }

    /**
     * The holder of the activity's view model creation extras, kept in the activity's view model
     * store so the next instance after a configuration change gets the same one.
     */
    fun getViewModelHolder(): ActivityViewModelHolder {
        val store = (activity as ViewModelStoreOwner).viewModelStore
        return ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[HolderViewModel::class.java].holder
    }

    /** Same as [getViewModelHolder]. */
    fun viewModelHolder(): ActivityViewModelHolder = getViewModelHolder()

    /** Same as [getViewModelHolder]. */
    fun createViewModelHolder(): ActivityViewModelHolder = getViewModelHolder()

    /** Keeps the holder while the activity's view model store lives; clears it after. */
    class HolderViewModel : ViewModel() {

        val holder = ActivityViewModelHolder()

        override fun onCleared() {
            holder.clear()
        }
    }
}

package managers

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di.AppComponent
import app.di.AppComponent2
import app.di.SessionComponent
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
     * The activity's component ([AppComponent]), built over the application's component and the
     * activity's retained component; the application must own one.
     */
    protected open fun createComponent(): Any {
        val application = activity.application
        check(application is GeneratedComponentManager<*>) {
            "Hilt Activity must be attached to an @HiltAndroidApp Application. Found: ${application.javaClass}"
        }
        val singletonComponent = application.generatedComponent() as AppComponent2
        return AppComponent(singletonComponent, retainedComponent(singletonComponent))
    }

    /**
     * The activity's retained component ([SessionComponent]), kept in the activity's view model
     * store so the next instance after a configuration change gets the same one.
     */
    private fun retainedComponent(singletonComponent: AppComponent2): SessionComponent {
        val holderViewModel = holderViewModel()
        return holderViewModel.retainedComponent
            ?: SessionComponent(singletonComponent).also { holderViewModel.retainedComponent = it }
    }

    /**
     * The holder of the activity's view model creation extras, kept in the activity's view model
     * store so the next instance after a configuration change gets the same one.
     */
    fun getViewModelHolder(): ActivityViewModelHolder = holderViewModel().holder

    private fun holderViewModel(): HolderViewModel {
        val store = (activity as ViewModelStoreOwner).viewModelStore
        return ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[HolderViewModel::class.java]
    }

    /** Same as [getViewModelHolder]. */
    fun viewModelHolder(): ActivityViewModelHolder = getViewModelHolder()

    /** Same as [getViewModelHolder]. */
    fun createViewModelHolder(): ActivityViewModelHolder = getViewModelHolder()

    /** Keeps the holder while the activity's view model store lives; clears it after. */
    class HolderViewModel : ViewModel() {

        val holder = ActivityViewModelHolder()

        /** The activity's retained component, built on first use. */
        var retainedComponent: SessionComponent? = null

        override fun onCleared() {
            holder.clear()
        }
    }
}

/*
 * Routes an incoming deep link or push. onCreate runs base creation, then starts one coroutine in
 * the activity's lifecycleScope with DeeplinkLifecycleLambda and another in the view model's
 * viewModelScope with DeeplinkResolveLambda. The screen returns layout id 0 and sets up no
 * observers. A lazily built ActivityComponentManager supplies the view-model holder, which gets
 * creation extras during onCreate and loses them in onDestroy. startMainAndFinish opens
 * MainActivity and closes this screen.
 */
package it.mivenia.android.deeplink.presentation

import analytics.AnPage
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.main.BaseActivity
import com.google.android.gms.internal.measurement.T1_2
import components.GeneratedComponentOwner
import k.ActivityViewModelHolder
import app.deeplink.DeeplinkLifecycleLambda
import app.deeplink.DeeplinkResolveLambda
import app.deeplink.DeeplinkViewModel
import deeplink.DeeplinkViewModelProducer
import extras.ActivityExtrasProducer
import agency.map.ActivityInjectorCallback
import it.mivenia.android.MainActivity
import kotlinx.coroutines.launch
import managers.ActivityComponentManager
import producers.CreationCallbackProducer

class DeeplinkActivity : BaseActivity(), GeneratedComponentOwner {

    @JvmField
    var viewModelHolder: ActivityViewModelHolder? = null

    /**
     * Volatile, so a thread taking the unlocked null check in componentManager() sees an instance
     * that another thread assigned.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        // The injector callback runs when the context becomes available, which happens inside the
        // base onCreate.
        addOnContextAvailableListener(ActivityInjectorCallback(this, 4))
    }

    /**
     * Built on first access. onCreate reads it only after createWithViewModelHolder, so the
     * holder's extras are already set by then.
     */
    internal val viewModel: DeeplinkViewModel by ViewModelLazy(
        DeeplinkViewModel::class,
        DeeplinkViewModelProducer(this, 1),
        DeeplinkViewModelProducer(this, 0),
        ActivityExtrasProducer(CreationCallbackProducer(this, 18), this)
    )

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        return componentManager!!
    }

    fun getSource(): AnPage {
        // Comparing with true treats a null intent or null extras like a missing key, which gives
        // Deeplink.
        return if (intent?.extras?.containsKey("source") == true) {
            AnPage.Push
        } else {
            AnPage.Deeplink
        }
    }

    fun createWithViewModelHolder(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an application that is a GeneratedComponentOwner gets a holder. Otherwise
        // viewModelHolder stays null, which onDestroy allows for.
        if (application is GeneratedComponentOwner) {
            val holder = componentManager().getViewModelHolder()
            viewModelHolder = holder
            if (holder.isValid()) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = T1_2.j(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        createWithViewModelHolder(savedInstanceState)

        // The lifecycleScope job is cancelled when the activity is destroyed, while the
        // viewModelScope job lives until the view model is cleared.
        lifecycleScope.launch { DeeplinkLifecycleLambda.run(this@DeeplinkActivity) }

        viewModel.viewModelScope.launch(block = DeeplinkResolveLambda(viewModel))
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = viewModelHolder
        if (holder != null) {
            holder.extras = null
        }
    }

    override fun setupObservers() = Unit //do nothing

    override fun getLayoutId(): Int = 0

    companion object {
        /**
         * Starts the main activity and finish this activity.
         */
        @JvmStatic
        fun startMainAndFinish(activity: DeeplinkActivity) {
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task: it removes the
            // screens above it and delivers the intent to that instance.
            val intent = Intent(activity, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("main_extra_args", null as Parcelable?)

            activity.startActivity(intent)
            // Finishing keeps this routing screen off the back stack.
            activity.finish()
        }
    }
}

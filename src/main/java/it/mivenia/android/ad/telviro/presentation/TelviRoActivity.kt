/*
 * Opens a sliding screen whose content fragment is built from ContactArguments carried in the
 * launching intent. createIntent stores the arguments, init reads them back and fails fast if they
 * are absent, and createContentFragment passes them on. The activity also owns a lazily created
 * ActivityComponentManager. Its onCreate runs super.onCreate through inject before adding a
 * back-press callback.
 */
package it.mivenia.android.ad.telviro.presentation

import actions.ActivityAction
import backpress.BackPressedHandler
import base.BaseSlidingActivity
import telviro.BindingFactory
import telviro.TelviRoFragment
import callbacks.ContextAvailableAction
import components.GeneratedComponentOwner
import contact.ContactArguments
import k.ActivityViewModelHolder
import intents.IntentExtras
import managers.ActivityComponentManager
import com.google.android.gms.internal.measurement.T1_2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class TelviRoActivity : BaseSlidingActivity(), BindingFactory, GeneratedComponentOwner {

    lateinit var contactArguments: ContactArguments

    companion object {
        /** The intent that opens this screen for [contactArguments], read back in [init]. */
        fun createIntent(context: Context, contactArguments: ContactArguments): Intent =
            Intent(context, TelviRoActivity::class.java).putExtra("contact_args", contactArguments)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Throws IllegalArgumentException when the extra is missing; contactArguments is assigned
        // before super.init, and reading it in createContentFragment any earlier would throw
        // UninitializedPropertyAccessException.
        contactArguments = IntentExtras.getParcelableExtra(intent, "contact_args", ContactArguments::class.java)
            ?: throw IllegalArgumentException("Invalid contact arguments!")

        super.init(savedInstanceState)
    }

    override fun createContentFragment(): Fragment = TelviRoFragment.newInstance(
        contactArguments = contactArguments
    )

    /* ActivityComponent */

    var extrasHolder: ActivityViewModelHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val lock: Any = Any()

    var injected: Boolean = false

    /**
     * Registered in the constructor, so the action is in place before any context-available
     * callback fires.
     */
    init {
        addOnContextAvailableListener(ContextAvailableAction(this, 15))
    }

    /*
     * Component injection
     */
    fun inject(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentOwner) {
            // Creation extras are copied into the holder only when it reports needing them, and
            // only if the application is a GeneratedComponentOwner.
            extrasHolder = this.componentManager().viewModelHolder().also { holder ->
                if (holder.needsCreationExtras()) holder.creationExtras = defaultViewModelCreationExtras
            }
        }
    }

    /*
     * Component manager
     */
    fun componentManager(): ActivityComponentManager =
        componentManager ?: synchronized(lock) {
            // Double-checked: once the manager is set, the volatile read skips the lock, and the
            // second check inside the lock keeps two threads from creating separate managers.
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }

    override fun generatedComponent(): Any = componentManager().component()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = T1_2.j(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs inside inject, so it happens before the back-press callback is
        // added.
        inject(savedInstanceState = savedInstanceState)

        BackPressedHandler.addCallback(onBackPressedDispatcher, this, ActivityAction(this, 29))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the creation extras set in inject, so the holder does not keep them past this
        // activity.
        extrasHolder?.run {
            creationExtras = null
        }
    }
}

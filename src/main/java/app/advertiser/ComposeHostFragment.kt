/*
 * Hosts a Compose contact form inside a fragment, gets its ContactAdvertiserViewModel through a
 * custom factory, and opens web view pages on request. On attach, the base context is wrapped once
 * in contextWrapper. The first attach also runs a one-time lookup through H(), and the injected
 * flag keeps the two onAttach overloads from repeating it. getContext and onGetLayoutInflater hand
 * out the wrapped context, so inflated views and the ComposeView see it rather than the raw one.
 * Once the view exists, a coroutine tied to the view lifecycle restarts form observation each time
 * the fragment reaches STARTED.
 */
package app.advertiser

import E2.j_2
import G0.Z0_2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import app.note.MultiResultContract
import callbacks.ActionClickListener
import com.google.android.gms.internal.measurement.T1_2
import hostactions.ComponentHost
import io.sentry.config.a_2
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import kotlinx.coroutines.launch
import ma.f_2
import ma.h_2
import navigation.ActivityStarter
import pa.b_2

class ComposeHostFragment : Fragment(), ComponentHost, b_2 {

    /**
     * Created lazily on first access. The factory's single initializer builds a
     * ContactAdvertiserViewModelFactory from the fragment's context and a SavedStateHandle, passes
     * it through ContactAgencyViewModelFactory and casts the result, so the fragment must be
     * attached the first time this is read.
     */
    val viewModel: ContactAdvertiserViewModel by viewModels(extrasProducer = { EntryViewModel(this, 0)() as androidx.lifecycle.viewmodel.CreationExtras },
        factoryProducer = { androidx.lifecycle.viewmodel.viewModelFactory { initializer { ContactAgencyViewModelFactory(this@ComposeHostFragment, 0)(ContactAdvertiserViewModelFactory(requireContext(), createSavedStateHandle())) as ContactAdvertiserViewModel } } })

    /**
     * Registered as a field initializer, so the launcher exists before the fragment reaches
     * CREATED, as registerForActivityResult requires. Results go to ActionClickListener.
     */
    val permissionLauncher =
        registerForActivityResult(MultiResultContract(8), ActionClickListener(this, 3))

    override fun showWebViewFromRoute() {
        val intent = WebViewSlidingActivity
            .createRouteIntent(requireContext())
        ActivityStarter.start(this, intent)
    }

    override fun showWebViewPage() {
        val intent = WebViewSlidingActivity
            .createPageIntent(requireContext())
        ActivityStarter.start(this, intent)
    }

    // Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
            // Only the side effect of H() matters here. The cast throws ClassCastException if the
            // returned object is not a DetailMarker.
            H() as DetailMarker
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(Z0_2.a)
        setContent {
            ContactFormComposable(
                viewModel = this@ComposeHostFragment
            )
        }
    }

    // Hilt

    @Volatile
    var componentManager: f_2? = null
    val componentLock = Any()

    var contextWrapper: h_2? = null
    var disableGetContextFix = false
    var injected = false

    override fun H(): Any {
        if (componentManager == null) {
            // Double-checked locking: the volatile read skips the lock once the manager is set,
            // and the second check inside keeps two threads from each creating one.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        return componentManager!!.H()
    }
    /**
     * Returns null while detached unless disableGetContextFix is set. Otherwise it returns the
     * wrapper, creating it first if needed.
     */
    override fun getContext(): Context? = if (super.getContext() == null && !disableGetContextFix) {
        null
    } else {
        ensureContextWrapper()
        contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = T1_2.m(this, super.defaultViewModelProviderFactory)

    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = h_2(super.getContext(), this)
            // Set only when the first wrapper is made, so a later attach keeps the values taken
            // from the first context.
            disableGetContextFix = a_2.t(super.getContext())
        }
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val thisContext = contextWrapper
        // Fails when a wrapper already exists whose resolved context is a different activity,
        // meaning this same instance was attached to a second one.
        j_2.p(
            thisContext == null || f_2.b(thisContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments " +
                    "should not be retained."
        )
        ensureContextWrapper()
        if (!injected) {
            injected = true
            H() as DetailMarker
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val cloneInContext = super.onGetLayoutInflater(savedInstanceState)
        // Rebinds the framework inflater to a wrapper around itself, so views inflated through it
        // get the wrapped context.
        return cloneInContext.cloneInContext(h_2(cloneInContext, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view lifecycle, so this collection is cancelled when the view is
        // destroyed, even if the fragment itself lives on.
        viewLifecycleOwner.lifecycleScope.launch(block = LifecycleStartedLambda(this))
    }
}

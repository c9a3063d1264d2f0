/*
 * Hosts the price proposal screen. On first creation it reads an AdPriceProposalState extra and
 * adds an AdPriceProposalFragment, tagged with TAG, to the fragment container. Injection runs
 * once, when the context becomes available, through a component from a lazily built
 * ActivityComponentManager. onCreate applies the activity style first, then calls
 * onCreateInjected. That method runs the superclass onCreate and, if the application owns a
 * generated component, keeps a view model holder. The holder's creation extras are set there and
 * cleared in onDestroy.
 */
package it.mivenia.android.ad.telretro.presentation

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.main.BaseBindingActivity
import app.ui.binding.FragmentContainerBinding
import com.google.android.gms.internal.measurement.T1_2
import compat.IntentExtras
import component.GeneratedComponentOwner
import injection.ActivityComponentManager
import pricedata.AdPriceProposalState
import pricefragment.AdPriceProposalFragment
import k.ActivityViewModelHolder
import screen.ActivityStyler
import sensor.BundleUtils

/**
 * Represents the price proposal activity.
 */
class TelreTroActivity : BaseBindingActivity<FragmentContainerBinding>(),
    GeneratedComponentOwner<Any> {

    /**
     * Assigned only when the application is a GeneratedComponentOwner. Otherwise it stays null,
     * and onDestroy skips it through ?.
     */
    var viewModelHolder: ActivityViewModelHolder? = null

    init {
        addOnContextAvailableListener {
            inject()
        }
    }

    /**
     * Guard so inject() does its work at most once, even if the context-available listener fires
     * more than once.
     */
    internal var injected = false

    /**
     * @see [GeneratedComponentOwner.generatedComponent]
     */
    override fun generatedComponent(): Any =
        componentManager().generatedComponent

    /**
     * Setup entry fragment, which is the [AdPriceProposalFragment].
     *
     * @param savedInstanceState    The restorable elements saved from a previous state.
     */
    override fun init(savedInstanceState: Bundle?) {
        // Skipped on recreation, where the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            val mArgument = IntentExtras.extract(intent, "arg_price_proposal_data", AdPriceProposalState::class.java)
            val relatedFragment = AdPriceProposalFragment().apply {
                arguments = BundleUtils.bundleOf(
                    "arg_price_proposal_data" to mArgument
                )
            }

            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.add(it.mivenia.android.R.id.fragment_container, relatedFragment, TAG)
            transaction.commit()
        }
    }

    override fun setupObservers() {
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentContainerBinding {
        return FragmentContainerBinding.inflate(layoutInflater)
    }

    private fun inject() {
        if (injected) {
            return
        }
        injected = true
        (generatedComponent() as TelreTroActivity_GeneratedInjector)
            .injectTelreTroActivity(this)
    }

    // MARK: ActivityComponentManager ----------------------------------------------------------

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()

    /**
     * Lazily creates the component manager of this activity.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    // MARK: Lifecycle -------------------------------------------------------------------------

    fun onCreateInjected(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentOwner<*>) {
            val holder = componentManager().viewModelHolder()
            viewModelHolder = holder
            // Creation extras are handed over only when the holder reports that it needs them.
            if (holder.needsCreationExtras()) {
                holder.creationExtras = defaultViewModelCreationExtras
            }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = T1_2.j(this, super.defaultViewModelProviderFactory)

    /**
     * The style is applied before super.onCreate, which runs inside onCreateInjected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityStyler.applyStyle(this)
        onCreateInjected(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the creation extras set in onCreateInjected once the activity is destroyed.
        viewModelHolder?.creationExtras = null
    }

    companion object {
        const val TAG = "TelreTroActivity"
    }
}

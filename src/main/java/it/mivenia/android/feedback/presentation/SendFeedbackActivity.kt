/*
 * Hosts SendFeedbackFragment in a sliding screen. onCreate first installs a
 * FeedbackFragmentFactory built from a Retrofit FeedbackApi client, a TaggedDispatcher and a
 * FeatureMapper, and only then runs base creation. createContentFragment builds the fragment
 * through that factory and passes the app-rater flag as its argument. The component manager is
 * created lazily under a lock, and the view-model holder gets creation extras during onCreate and
 * loses them in onDestroy.
 */
package it.mivenia.android.feedback.presentation

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.feedback.api.FeedbackApi
import com.google.android.gms.internal.measurement.T1_2
import components.GeneratedComponentOwner
import base.BaseSlidingActivity
import k.ActivityViewModelHolder
import k.TaggedDispatcher
import app.di.AppComponent
import entrypoints.EntryPointResolver
import factories.FeedbackFragmentFactory
import feedback.SendFeedbackEntryPoint
import app.feedback.SendFeedbackFragment
import agency.map.ActivityInjectorCallback
import managers.ActivityComponentManager
import app.handlers.FeatureMapper
import app.helpers.ApiClients

class SendFeedbackActivity : BaseSlidingActivity(), GeneratedComponentOwner, navigation.NamedValue {

    @JvmField
    var viewModelHolder: ActivityViewModelHolder? = null

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        // Injection runs once the context is available, which happens during the base onCreate.
        addOnContextAvailableListener(ActivityInjectorCallback(this, 14))
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun createContentFragment(): Fragment {
        // Going through the installed factory rather than a constructor call lets
        // FeedbackFragmentFactory supply the fragment's dependencies. A missing ARG_FROM_APP_RATER
        // extra becomes false.
        return supportFragmentManager.fragmentFactory.instantiate(
            classLoader, SendFeedbackFragment::class.java.name
        ).apply {
            arguments = bundleOf(
                "ARG_FROM_APP_RATER" to intent.getBooleanExtra(
                "ARG_FROM_APP_RATER", false)
            )
        }
    }

    override fun componentManager(): ActivityComponentManager {
        // Double-checked creation gives one manager per activity, even if two threads race here.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        return componentManager!!
    }

    fun createWithViewModelHolder(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        val entryPoint: SendFeedbackEntryPoint = EntryPointResolver.get(SendFeedbackEntryPoint::class.java, this)
        val fragmentManager = supportFragmentManager
        entryPoint as AppComponent
        // Retrofit builds an implementation of the FeedbackApi interface from the shared client.
        val feedbackApi: FeedbackApi = ApiClients.instance.getApiRetrofit().create(FeedbackApi::class.java)
        val dispatcher = TaggedDispatcher(feedbackApi, 15)
        val mapper = FeatureMapper(18)
        // The factory must be set before createWithViewModelHolder calls super.onCreate, because
        // fragments restored there are instantiated through it.
        fragmentManager.fragmentFactory = FeedbackFragmentFactory(1, dispatcher, mapper)

        createWithViewModelHolder(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = viewModelHolder
        // The holder is null when the application is not a GeneratedComponentOwner.
        if (holder != null) {
            holder.extras = null
        }
    }
}

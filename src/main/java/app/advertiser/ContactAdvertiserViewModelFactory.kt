/*
 * Builds the contact form's view model by hand rather than through injection. create reads the
 * application's generated component, builds an ads repository and an agency repository whose lead
 * service is made on first use, and wires both into the contact use case. It then hands that use
 * case, the saved state, the connectivity check, the country codes, the preferences store and the
 * given arguments to the view model.
 */
package app.advertiser

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.delegate.BatchSizer
import app.di.AppComponent2
import app.di.preferencesStoreProvider
import app.usecase.AppServiceLocator
import appcontext.ContextRepository
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import components.GeneratedComponentOwner
import contactargs.ContactAdvertiserArgs
import countrycodes.CountryCodeRepository
import countrycodes.CountryCodesDiskDataSourceImpl
import injection.Repositories
import it.mivenia.android.presentation.ServiceCreation
import it.mivenia.android.presentation.n
import it.mivenia.android.presentation.s
import limits.PageLimit
import network.ConnectivityChecker
import q.CallAdvertiserPresenter
import resources.ResourceProvider

/**
 * The assisted factory of [ContactAdvertiserViewModel] ([ContactAdvertiserViewModelCreator]): the
 * view model of the contact form for [savedStateHandle] and the arguments given, on the
 * application's repositories of [context]. Its contact use case sends the ad leads through the ads
 * repository's lead web service and the agency leads through the agencies' one.
 */
class ContactAdvertiserViewModelFactory(
    private val context: Context,
    private val savedStateHandle: SavedStateHandle,
) : ContactAdvertiserViewModelCreator {

    override fun create(arguments: ContactAdvertiserArgs): ContactAdvertiserViewModel {
        // The application context must implement GeneratedComponentOwner and its component must be
        // an AppComponent2, or these casts throw ClassCastException.
        val component = (context.applicationContext as GeneratedComponentOwner).generatedComponent() as AppComponent2
        val clientReport = Repositories.analytics(context)
        // This one instance goes both to the use case below and to the view model.
        val adRepository = s1_2.n(context, PageLimit(0))
        val agencies = object : agencies.AgencyRepository {
            // by lazy defers creating the service until the use case first reads it, then reuses
            // that service.
            override val service by lazy { ServiceCreation.create(agencies.AgencyLeadService::class.java, "AgencyLeadService") }
        }
        val contactUseCase = CallAdvertiserPresenter(
            AppServiceLocator.config(), T1_2.s(context), agencies, adRepository, clientReport,
            object : leadtracking.LeadTracker {}, io.sentry.hints.i_2(1),
        )
        // The arguments are positional, so their order must match the view model's constructor.
        return ContactAdvertiserViewModel(
            savedStateHandle, ConnectivityChecker(context), clientReport, app.usecase.FeatureFlags,
            ResourceProvider(context), contactUseCase,
            CountryCodeRepository(CountryCodesDiskDataSourceImpl(context.assets, ContextRepository(context, 0), BatchSizer(20))),
            component.preferencesStoreProvider.get() as preferencesapi.PreferencesStore, analytics.Tracker,
            app.animation.Navigator(0), adRepository, T1_2.s(context), arguments,
        )
    }
}

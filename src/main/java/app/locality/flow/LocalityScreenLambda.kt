/*
 * Either builds the search-mode view model or opens the tabs screen, chosen by variant, for the
 * fragment given at construction. Variant 0 gathers a local and a remote data source, settings
 * from the service locator and the application's flags, and combines them into the view model's
 * dependencies. Any other variant starts TabsActivity from the fragment's host.
 */
package app.locality.flow

import app.analytics2.EntryPoint
import android.content.Context
import android.content.Intent
import common.Combiner
import common.Composite
import common.Holder
import config.ScreenConfig
import datasource.DataSources
import di.ServiceLocator
import flags.FlagReader
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import it.mivenia.android.presentation.BaseApplication
import it.mivenia.android.presentation.tabs.TabsActivity
import lambdas.IndexedFunction
import lambdas.IndexedSupplier
import remote.RemoteSources
import settings.FeatureSettings
import settings.SettingsReader
import tabs.TabsExtra

class LocalityScreenLambda(val fragment: SearchModeFragment, val variant: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return when (variant) {
            0 -> {
                // Builds the screen's view model from its data sources and flags
                val context = fragment.requireContext()
                val localSource = DataSources.create(context, IndexedFunction(20))
                val remoteSource = RemoteSources.create(context)
                val featureSettings: FeatureSettings = ServiceLocator.settings()
                val settingsReader: SettingsReader = ServiceLocator.settings()
                val supplier = IndexedSupplier(12)
                val application: BaseApplication = ServiceLocator.provider
                val appFlagsProvider = application._appFlagsProvider
                val flags = appFlagsProvider.second as io.sentry.internal.debugmeta.c_2
                val flagReader = FlagReader(flags)
                val combiner = Combiner(10, supplier, flagReader)
                val composite = Composite(settingsReader, combiner)
                val sourceHolder = Holder(localSource, remoteSource, false)
                val sources = io.sentry.internal.debugmeta.c_2(26, localSource, remoteSource)
                val contextHolder = Holder(context, featureSettings, false)
                // The feature setting is read once here, so the config keeps that value even if
                // the setting changes later.
                val enabled = featureSettings.isEnabled()
                val config = ScreenConfig(enabled)
                SearchModeViewModel(composite, sourceHolder, sources, config, contextHolder)
            }
            else -> {
                // Nothing is launched while the fragment has no host, and a host that is not a
                // SelectLocalityActivity makes the cast throw.
                val host = fragment.host
                if (host != null) {
                    val context: Context = host as SelectLocalityActivity
                    val entryPoint = EntryPoint.RecentSearchesUpperfunnel
                    val extra = TabsExtra(0, 1, null, entryPoint)
                    val intent = Intent(context, TabsActivity::class.java)
                    // The receiving screen has to read the extra under the same "key_tabs_extra"
                    // key.
                    intent.putExtra("key_tabs_extra", extra)
                    context.startActivity(intent)
                }
                Unit
            }
        }
    }
}

/*
 * Works as a one-argument function whose kind picks the job: kind 0 stores an Int into
 * fragment.currentOffset, and any other kind builds a SearchViewModel from a SavedStateHandle. The
 * factory path assembles every dependency from the fragment's context. It shares one
 * BatchSizer(20) instance among the ad repository, x_2 and the impression repository.
 */
package app.listing.map

import app.delegate.BatchSizer
import app.delegate.NamedValue
import app.factory.ChannelFactory
import app.handlers.JsonFactory
import app.results.ResultHelper
import app.usecase.AppServiceLocator
import app.util.CommonHelpers
import sensor.BundleUtils
import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.firebase.messaging.x_2
import it.mivenia.android.presentation.n
import it.mivenia.android.presentation.s

class MapViewModelInitializer(val fragment: RenveLioMapFragment, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument must be an Int. Returning Unit only fills the Any? result type.
                fragment.currentOffset = p1 as Int
                return Unit
            }
            else -> {
                // Any other argument type throws a ClassCastException before any dependency is
                // built.
                val savedStateHandle = p1 as SavedStateHandle
                val context = fragment.requireContext()
                val networkHandler = BatchSizer(20)
                val contactRepository = T1_2.s(context)
                val adRepository = s1_2.n(context, networkHandler)
                val pageRepository = ChannelFactory.pageRepository(context)
                val jsonParser = NamedValue(JsonFactory.gson)
                val tagPager = x_2(adRepository, contactRepository, pageRepository, jsonParser, networkHandler)
                // This is a second BatchSizer built with other arguments, not the shared
                // networkHandler.
                val crashlyticsLogger = BatchSizer(CommonHelpers(5), 1)
                val renveLioRepository = ChannelFactory.renveLioRepository(context)
                val logFunction = ResultHelper.create(
                    BundleUtils.currency(context),
                    BundleUtils.language(context),
                    AppServiceLocator.conditionParser(),
                    ChannelFactory.adImpressionRepository(context, networkHandler),
                    false
                )
                return SearchViewModel(savedStateHandle, tagPager, crashlyticsLogger, renveLioRepository, adRepository, logFunction)
            }
        }
    }
}

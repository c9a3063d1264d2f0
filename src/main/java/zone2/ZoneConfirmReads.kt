package zone2

import app.core.MultiPurposeHelper
import app.search4.AppServices
import app.suggestion.LocationFactory
import app.zone.ZoneSelectionMapper
import app.zone.model.SelectedZone
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * What the zone screen's confirm button and suggestion loader read from the view model and its
 * helpers.
 */

/** The app services the zone screen searches localities with. */
internal val ZoneViewModel.services: AppServices
    get() = appServices

/** Builds the suggestions of the zone screen. */
internal val ZoneViewModel.suggestionFactory: LocationFactory
    get() = locationFactory

/**
 * The zone ids the location keeps for the [selected] zones, in the order the city lists its
 * [available] zones.
 */
internal fun ZoneSelectionMapper.map(selected: List<SelectedZone>, available: List<SelectedZone>): ArrayList<String> =
    available.filter { zone -> selected.any { it.id == zone.id } }.mapTo(ArrayList()) { it.id.toString() }

/** The label the suggestion is shown under; same as [LocalitySearchSuggestion.getLabel]. */
internal val LocalitySearchSuggestion.label: String?
    get() = getLabel()

/** The suggestion of [city] for [location], shown under [label]. */
internal fun LocationFactory.create(city: City?, location: Location, label: String?): LocalitySearchSuggestion =
    fromCity(city).apply {
        this.location = location
        applyLabel(label)
    }

/**
 * [MultiPurposeHelper.searchLocality] in the JVM calling form a continuation frame uses:
 * [continuation] receives the outcome when the search suspends, and COROUTINE_SUSPENDED is
 * returned then; otherwise the outcome is returned at once.
 */
internal fun MultiPurposeHelper.searchLocality(location: Location, continuation: Continuation<Any?>): Any? =
    (suspend { searchLocality(location) }).startCoroutineUninterceptedOrReturn(continuation)

/**
 * [location] resolved by the locality search of the helper the services hold: a success with the
 * location of the suggestion that describes it, or the search's failure. JVM calling form of a
 * continuation frame, as [searchLocality].
 */
internal fun AppServices.resolveLocation(location: Location, continuation: Continuation<Any?>): Any? =
    (suspend {
        when (val searched = (searchHelper as MultiPurposeHelper).searchLocation(location)) {
            is app.usecase.Result2.Success -> app.usecase.Success(searched.data.location)
            is app.usecase.Result2.Error -> searched
        }
    }).startCoroutineUninterceptedOrReturn(continuation)

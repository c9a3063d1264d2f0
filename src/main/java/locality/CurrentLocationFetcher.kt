/*
 * Reads a location once through the provider's client, using a reactive single that runs on a
 * background scheduler, and waits on a latch until that single finishes. It then returns the
 * result as a LastLocation or throws. The callback fills the two atomic references and releases
 * the latch, so the references are read only after the wait ends.
 */
package locality

import android.location.Location
import blocking.LatchAwaiter
import callbacks.LocationResultCallback
import calls.ClientCallable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import mappers.ResultMapper
import locality.model.LastLocation
import reactive.OperatorOnSubscribe
import reactive.ReactiveSingle
import repository.LocationProvider
import schedulers.AppSchedulers
import sources.CallableSource

class CurrentLocationFetcher(
    private val locationProvider: LocationProvider
) {

    suspend fun fetch(): LastLocation {

        val lastLocationCall = ClientCallable(locationProvider.client, 19)
        val lastLocationSingle = ReactiveSingle.create(CallableSource(lastLocationCall, 3))
        val resultMapper = ResultMapper(5)
        val mappedSource = OperatorOnSubscribe(3, lastLocationSingle.onSubscribe, resultMapper)
        val locationSingle = ReactiveSingle(mappedSource)
            .subscribeOn(AppSchedulers.background())

        // The callback writes these on the subscribe thread and this thread reads them after the
        // latch opens, so AtomicReference is what makes those writes visible here.
        val lastLocationRef = AtomicReference<Location?>()
        val errorRef = AtomicReference<Throwable?>()

        val countDownLatch = CountDownLatch(1)

        // Blocks until the single delivers either a location or an error
        LatchAwaiter.awaitForComplete(
            countDownLatch,
            locationSingle.subscribe(LocationResultCallback(lastLocationRef, countDownLatch, errorRef))
        )

        val error = errorRef.get()
        // Unchecked throwables are rethrown unchanged, and any other throwable is wrapped in a
        // RuntimeException, so callers only ever see unchecked types.
        when {
            // With no error the location is expected to be set, and a null here throws
            // NullPointerException through !!.
            error == null -> return LastLocation(location = lastLocationRef.get()!!)
            error is RuntimeException -> throw error
            error is Error -> throw error
            else -> throw RuntimeException(error)
        }
    }
}

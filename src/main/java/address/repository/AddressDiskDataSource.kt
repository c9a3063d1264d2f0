/*
 * Runs the storage's blocking address reads and writes on the IO dispatcher inside suspend calls,
 * and returns any thrown failure as an ErrorState result rather than letting it propagate.
 */
package address.repository

import app.delegate.BatchSizer
import it.mivenia.android.geocoder.address.model.Address
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * @property storage Storage to be used as data source.
 */
internal class AddressDiskDataSource(
    private val storage: VersionedAddressStorage,
    batchSizer: BatchSizer
) {

    suspend fun getAddressList(): Result2<List<Address>> {
        return try {
            Success(
                withContext(Dispatchers.IO) {
                    storage.getAddresses()
                }
            )
        } catch (cancellationException: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops; otherwise the
            // Throwable branch below would turn it into an ErrorState.
            throw cancellationException
        } catch (exception: Throwable) {
            ErrorState(exception)
        }
    }

    suspend fun saveAddress(address: Address): Result2<Unit> {
        return try {
            Success(
                withContext(Dispatchers.IO) {
                    storage.addAddress(address)
                }
            )
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (exception: Throwable) {
            ErrorState(exception)
        }
    }
}

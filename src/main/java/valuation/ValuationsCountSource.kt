package valuation

import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import app.valuation.api.PropertyValuationApi
import java.util.concurrent.CancellationException

/** Reads how many properties of the user have been valued, through the valuation web service [api]. */
class ValuationsCountSource(private val api: PropertyValuationApi) {

    /** Same as [countValuations], under the name the sync calls it. */
    suspend fun A(): Result2<Int> = countValuations()

    /**
     * How many properties of the user have been valued. An answer with an error code, or a
     * failed request, gives the failure.
     */
    suspend fun countValuations(): Result2<Int> {
        return try {
            val response = api.fetchValuationsCount()
            val data = response.data
            if (response.isSuccess && data != null) {
                Success(data.count)
            } else {
                ErrorState(IllegalStateException(response.error ?: "Property valuations count unavailable"))
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            ErrorState(t)
        }
    }
}

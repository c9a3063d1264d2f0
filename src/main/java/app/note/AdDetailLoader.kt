/*
 * Fetches the ad detail for the view model's ad id on the IO dispatcher, then either publishes it
 * to noteDetail or logs the failure.
 */
package app.note

import ad2.AdByIdLambda
import ad2.AdRepository2
import app.usecase.ErrorState
import app.usecase.Success
import it.mivenia.android.model.entity.AdDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging2.Logger3

class AdDetailLoader(private val viewModel: NoteViewModel) {
    suspend fun load() {
        val adId = viewModel.args.adId
        // The cast throws ClassCastException if the disk data source is not an AdRepository2.
        val dataSource = viewModel.noteRepository.diskDataSource as AdRepository2
        val result = withContext(Dispatchers.IO) { AdByIdLambda(dataSource, adId)(this) }
        if (result is Success) viewModel.noteDetail.value = result.data as AdDetail
        if (result is ErrorState) {
            Logger3.error("NoteFragmentViewModel", "Error when retrieving adDetail", result.exception)
        }
    }

}

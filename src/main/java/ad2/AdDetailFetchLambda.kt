package ad2

import it.mivenia.android.model.entity.AdDetail
import kotlinx.coroutines.CoroutineScope
import local.LocalAdDataSource
import app.usecase.Result2
import java.util.concurrent.CancellationException

/*
* Stores the new note on the given AdDetail and returns the updated entity, or the given one when none is returned
* */
class AdDetailFetchLambda(
    private val repository: AdRepository2,
    private val adDetail: AdDetail,
    private val newNote: String
) {

    suspend operator fun invoke(scope: CoroutineScope): Result2<AdDetail> {

        return try {

            val newAdDetail = (repository.dataSource as LocalAdDataSource).editNote(adDetail, newNote)

            // A null result from editNote falls back to the AdDetail passed in, which keeps its
            // old note.
            Result2.Success(newAdDetail ?: adDetail)

        } catch (cex: CancellationException) {
            throw cex
        } catch (t: Throwable) {
            Result2.ErrorState(t)
        }
    }
}

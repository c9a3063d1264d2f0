package ad.sync

import androidx.annotation.WorkerThread
import fields.AdFieldSet
import it.mivenia.android.ad.domain.model.Ad
import logging.Logger
import ad2.AdRepository
import sync.SyncBlock
import app.usecase.Success
import app.usecase.Result2

object AdSyncUtils {
    /**
     * Scarica gli annunci specificati all'interno delle query passate per argomento, utilizzando il
     * repository passato per argomento.
     *
     * @throws Exception nel caso avvenga un errore durante il download dei dati dal server
     */
    @WorkerThread
    suspend fun fetchAdsForQueue(
        adRepository: AdRepository?,
        queue: ArrayList<SyncBlock>
    ): Map<String?, Ad> {
        // A block whose fetch returns an error throws its exception, so no partial map is returned.
        try {
            // Scarichiamo tutti gli annunci per il repository salvato
            val adsList = ArrayList<List<Ad>>()
            Logger.warn("AdSyncUtils", "%d download queue items", queue.size)
            for (block in queue) {
                Logger.debug("AdSyncUtils", "Starting block download of key %s", block)
                // Effettuiamo la chiamata per scaricare la pagina i-esima di dati
                val task = adRepository!!.fetchAdsByIds(
                    block.ids.map { it.toLong() }.toLongArray(),
                    AdFieldSet.DEFAULT
                )
                if (task is Success) {
                    val pageAds = task.value
                    adsList.add(pageAds)
                } else if (task is Result2.Error) {
                    throw task.exception
                }
            }
            // Indicizziamo gli annunci per id remoto
            return adsList.flatten().associateBy { it.remoteId }
        } catch (ex: Exception) {
            Logger.logException("AdSyncUtils", ex)
            // The original exception and its message are kept in the rethrown exception.
            throw Exception(ex.message, ex)
        }
    }
}

package ad.mapping

import adinfo.DefaultAdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import request.LoadRequest

interface AdInfo {
    /**
     * Only works when the implementation is a DefaultAdInfo; any other implementer fails the cast
     * with ClassCastException.
     */
    suspend fun load(id: Long, request: LoadRequest): Any? {
        val source = this as DefaultAdInfo
        // The loading itself runs on the IO dispatcher
        return withContext(Dispatchers.IO) {
            source.loadBlocking(id, request)
        }
    }
}

package adinfo

import ad.mapping.AdInfo
import request.LoadRequest

/**
 * The ad source of [AdInfo.load]: [loader] reads the ad [id] as [LoadRequest] says, blocking the
 * calling thread, so [AdInfo.load] runs it on the I/O dispatcher.
 */
class DefaultAdInfo(
    private val loader: (id: Long, request: LoadRequest) -> Any?,
) : AdInfo {
    fun loadBlocking(id: Long, request: LoadRequest): Any? = loader(id, request)
}

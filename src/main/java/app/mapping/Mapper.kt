package app.mapping

import app.events.ResponseMap

/** Turns a search into the parameters of its request. */
interface Mapper {
    fun mapSearch(data: Any?): ResponseMap
}

package mappers

import app.handlers.EmptyResult
import common.DefaultProvider

/** The geometry work on drawn areas, as the draw screens' creation callbacks build it on [dispatchers]. */
typealias WrappedMapper = EmptyResult

/** The geometry work on drawn areas; it runs on its own dispatcher, whatever [dispatchers] holds. */
@Suppress("UNUSED_PARAMETER")
fun WrappedMapper(dispatchers: DefaultProvider): WrappedMapper = EmptyResult()

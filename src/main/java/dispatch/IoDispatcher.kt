package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher of blocking input and output work (database, files, network). */
val IoDispatcher: CoroutineDispatcher = Dispatchers.IO

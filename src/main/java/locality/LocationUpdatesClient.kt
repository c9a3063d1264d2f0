package locality

import app.search4.AppServices
import k.TaggedDispatcher

/**
 * The location client of [AppServices] built for the location updates: the dispatcher that
 * registers and removes the updates callbacks.
 */
internal val AppServices.client: TaggedDispatcher
    get() = dispatcher as TaggedDispatcher

package app.mapsize

import io.sentry.clientreport.a_2

private class ChooserLoadLambda(private val mChooser: SizeChooser) {
    /**
     * Suspending load returns n() from the chooser's nested source, cast to a_2.
     */
    suspend fun load() = (mChooser.source.source as a_2).n()
}

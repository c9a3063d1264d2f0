package growthbook

import app.usecase.Result2

/**
 * Source of the experiment attributes stored on the device.
 */
interface GrowthBookExperimentsDataSource {

    /** The stored experiment attributes by name, or the error that kept them from being read. */
    suspend fun fetchExperiments(): Result2<Map<String, String>>
}

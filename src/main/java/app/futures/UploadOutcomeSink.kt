package app.futures

import app.tracing.FeatureSource

/** Starts the traced operations handed to it; each reports its own outcome to its state. */
object UploadOutcomeSink {

    /** Starts [operation] and returns it. */
    @JvmStatic
    fun submit(operation: FeatureSource): FeatureSource {
        operation.run()
        return operation
    }
}

package jobs

import androidx.work.Configuration
import builders.ValueBuilder

/**
 * The WorkManager configuration made from the builder's logging level and worker factory.
 */
class JobsConfiguration(builder: ValueBuilder) {
    @JvmField
    val configuration: Configuration = Configuration.Builder().apply {
        setMinimumLoggingLevel(builder.minimumLoggingLevel)
        builder.workerFactory?.let { setWorkerFactory(it) }
    }.build()
}

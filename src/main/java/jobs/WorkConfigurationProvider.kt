package jobs

import androidx.work.Configuration

/**
 * Supplies the background jobs setup; WorkManager reads it through [Configuration.Provider] when
 * it starts on demand.
 */
interface WorkConfigurationProvider : Configuration.Provider {
    fun workConfiguration(): JobsConfiguration

    override val workManagerConfiguration: Configuration
        get() = workConfiguration().configuration
}

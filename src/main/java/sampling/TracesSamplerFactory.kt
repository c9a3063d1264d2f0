package sampling

import app.config.AppConfig
import io.sentry.SamplingContext
import io.sentry.SentryOptions
import model.AppFlagsProvider

/**
 * Decides the Sentry traces sample rate of each transaction: debug builds trace everything, other
 * builds follow the parent's sampling decision when there is one and otherwise leave the choice to
 * the configured rate (null).
 */
class TracesSamplerFactory(
    @JvmField val variant: Int,
    @JvmField val config: AppConfig,
    @JvmField val appFlags: AppFlagsProvider
) : SentryOptions.TracesSamplerCallback {

    override fun sample(samplingContext: SamplingContext): Double? {
        if (config.isDebug()) {
            return 1.0
        }
        return when (samplingContext.transactionContext.parentSampled) {
            true -> 1.0
            false -> 0.0
            null -> null
        }
    }
}

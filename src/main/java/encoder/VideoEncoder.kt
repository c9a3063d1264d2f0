package encoder

import android.media.MediaCodec
import io.sentry.SentryOptions
import io.sentry.android.replay.video.a_2

/**
 * Encodes session-replay frames into a video: the SDK [options] (for its logger), the muxer
 * [config] (size, frame rate, bit rate and mime type) and the [codec], an encoder for the config's
 * mime type made on first use.
 */
class VideoEncoder(
    val options: SentryOptions,
    val config: a_2,
) {
    val codec: MediaCodec by lazy { MediaCodec.createEncoderByType(config.f) }
}

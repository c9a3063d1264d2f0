package app.handlers

/**
 * Uploads batches for [service]; [kind] 1 is the uploader of the event batches. The host has no
 * network transport for the measurement service, so each batch ends as not sent (code 0).
 */
class UploadTask(service: MeasurementService, @JvmField val kind: Int) : UploadComponent(service) {

    fun upload(batch: ByteArray) {
        verifyReady()
        service.logger.verbose.logArg(batch.size, "Batch not sent, no transport. Bytes")
        service.callbacks?.onUploadEnded("batch", 0)
    }
}

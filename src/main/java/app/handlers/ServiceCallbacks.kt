package app.handlers

/** Told by the upload controller [service] how each upload ended; logs failures. */
class ServiceCallbacks(private val service: MeasurementService) {

    /** The upload [name] ended with HTTP [code]; codes from 200 to 299 are success. */
    fun onUploadEnded(name: String?, code: Int) {
        if (code !in 200..299) {
            service.logger.warning.logArgs(name, code, "Upload failed. Name, code")
        }
    }
}

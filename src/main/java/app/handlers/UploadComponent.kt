package app.handlers

/**
 * A part of the upload controller [service]: initializing it counts it among the service's
 * initialized parts.
 */
open class UploadComponent(@JvmField val service: MeasurementService) : ServiceComponent(service.measurement) {

    override fun initialize() {
        super.initialize()
        service.initializedCount++
    }
}

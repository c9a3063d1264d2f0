package app.handlers

/** Starts the uploads of [service] from outside its worker. */
class UploadHelper(@JvmField val service: MeasurementService)

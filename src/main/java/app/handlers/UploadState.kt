package app.handlers

import android.content.Context

/** The upload controller's state kept across runs: [initTime], when uploads were first set up. */
class UploadState(service: MeasurementService) : UploadComponent(service) {

    private val prefs = service.measurement.a.getSharedPreferences("com.google.android.gms.measurement.upload", Context.MODE_PRIVATE)

    /** When the upload controller was first initialized, wall time in milliseconds; 0 until then. */
    @JvmField
    val initTime = PersistedLong(prefs, "init_time_millis")

    /** When the last upload was tried, wall time in milliseconds. */
    @JvmField
    val lastUploadTime = PersistedLong(prefs, "last_upload_millis")
}

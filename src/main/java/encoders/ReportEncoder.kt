package encoders

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform

/** Encodes a Crashlytics report as the JSON the transport sends. */
class ReportEncoder private constructor() {
    private val transform = CrashlyticsReportJsonTransform()

    fun encode(report: CrashlyticsReport): String = transform.reportToJson(report)

    companion object {
        @JvmField
        val INSTANCE = ReportEncoder()
    }
}

package reports

import com.facebook.internal.instrument.InstrumentData
import java.io.File

/** Reads the reports the Facebook SDK saved. */
object ReportFiles {
    /** The report saved in [file]; an unreadable file gives a report that is not valid. */
    @JvmStatic
    fun load(file: File): SavedReport = SavedReport(InstrumentData.Builder.load(file))

    /** A report read from its file: sent as its JSON form, [toString], and deleted once sent. */
    class SavedReport(private val data: InstrumentData) {
        fun isValid(): Boolean = data.isValid

        /** Deletes the report's file. */
        fun clear() = data.clear()

        override fun toString(): String = data.toString()
    }
}

package app.tracing

import android.os.Trace

/**
 * Traces units of background work in the platform trace: each runs as a section named after its
 * label, so it shows in system traces.
 */
open class ContactAgencyFragment {

    /** Runs [block] as a trace section named [label], cut to the 127 characters a name may have. */
    fun traced(label: String, block: () -> Unit) {
        Trace.beginSection(label.take(MAX_SECTION_NAME_LENGTH))
        try {
            block()
        } finally {
            Trace.endSection()
        }
    }

    companion object {
        /** The longest name a trace section may have. */
        const val MAX_SECTION_NAME_LENGTH = 127
    }
}

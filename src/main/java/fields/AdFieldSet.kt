package fields

import app.analytics.event.AdIdRange

/** The set of ad fields a batch fetch of ads asks the server for. */
class AdFieldSet private constructor(label: String) : AdIdRange(label) {

    companion object {
        /** The standard set of fields, the one the ad sync downloads. */
        @JvmField
        val DEFAULT = AdFieldSet("default")
    }
}

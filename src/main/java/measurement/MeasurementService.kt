package measurement

import java.io.IOException

/** The measurement service that uploads batches; told how each upload ended. */
interface MeasurementService {

    /** The upload [name] ended with HTTP [code], or with [error]; [body] and [headers] are the response's. */
    fun onUploadResult(name: String?, code: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}

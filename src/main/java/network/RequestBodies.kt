package network

import okhttp3.FormBody
import okhttp3.RequestBody

/** Request bodies for the web service's form posts. */
object RequestBodies {

    /**
     * A form-encoded body of the entries of [params]; an entry without a value is left out, so
     * the service sees it as absent.
     */
    @JvmStatic
    fun fromMap(params: Map<String, Any?>): RequestBody {
        val form = FormBody.Builder()
        for ((name, value) in params) {
            if (value != null) {
                form.add(name, value.toString())
            }
        }
        return form.build()
    }
}

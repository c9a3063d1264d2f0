package calls

import http.HttpCall
import java.lang.reflect.Type

/** Turns an enqueued call into the value a service method returns. */
interface ResponseAdapter {

    /** The type of the response body. */
    fun type(): Type

    /** Enqueues [value] and returns what completes with its response. */
    fun toCallbackFlow(value: HttpCall): Any
}

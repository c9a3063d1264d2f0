package support

import okhttp3.Response

/**
 * Tells whether a finished response is worth sending again; [kind] picks the rule. 17, the rule of
 * the API clients: a server that is busy or failing (408, 429 and every 5xx) is asked again, any
 * other answer is final.
 */
class ResponseMapper(private val kind: Int) : (Response) -> Boolean {

    override fun invoke(response: Response): Boolean = when (kind) {
        KIND_TRANSIENT -> response.code == 408 || response.code == 429 || response.code in 500..599
        else -> !response.isSuccessful
    }

    companion object {
        const val KIND_TRANSIENT = 17
    }
}

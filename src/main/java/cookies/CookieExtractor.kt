package cookies

import it.mivenia.android.core.models.data.auth.SessionCookie
import retrofit2.Response

/** Reads the session cookies a response sets. */
object CookieExtractor {

    /**
     * The PHPSESSID and IMMSESSID name=value pairs of every Set-Cookie header of [response], in the
     * order received; other cookies and the attributes after the first ";" are skipped.
     */
    @JvmStatic
    fun extract(response: Response<*>): List<SessionCookie> {
        val cookies = ArrayList<SessionCookie>()
        for (header in response.headers().values("set-cookie")) {
            val pair = header.substringBefore(";")
            if (pair.startsWith("PHPSESSID") || pair.startsWith("IMMSESSID")) {
                cookies.add(SessionCookie(pair.substringBefore("="), pair.substringAfter("=", "")))
            }
        }
        return cookies
    }
}

package D6

/** An HTTP response status line: protocol, code and message; OkHttp's own class. */
typealias a_2 = okhttp3.internal.http.StatusLine

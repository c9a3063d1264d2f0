package app.result

/** How a request to the Braze servers ended: [succeeded], and the server's [message] if any. */
data class Result2(val succeeded: Boolean, val message: String? = null)

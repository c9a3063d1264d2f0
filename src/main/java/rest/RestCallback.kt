package rest

/** Told when a Retrofit call gets its converted response or fails. */
typealias RestCallback = retrofit2.Callback<Any?>

package calls

/** One Retrofit request and its response, runnable once. */
typealias RemoteCall = retrofit2.Call<Any?>

package pm

/** OkHttp's response body, under the name the error-body parsing of Im.ActivityIntents uses. */
typealias ResponseBody = okhttp3.ResponseBody

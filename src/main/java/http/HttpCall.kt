package http

/** One HTTP request sent through OkHttp, ready to run or running. */
typealias HttpCall = okhttp3.Call

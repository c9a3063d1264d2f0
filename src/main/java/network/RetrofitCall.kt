/*
 * Retrofit's Call under another name: one request, executed once, synchronously or enqueued.
 */
package network

typealias RetrofitCall<T> = retrofit2.Call<T>

/*
 * Retrofit's Callback renamed: it is told of a call's response or its failure.
 */
package network

typealias RetrofitCallback<T> = retrofit2.Callback<T>

/*
 * Lets this package name Google Play services' ResolvableApiException without its full path.
 */
package it.mivenia.android.mobileservices.common

typealias ResolvableApiException = com.google.android.gms.common.api.ResolvableApiException

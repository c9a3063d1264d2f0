/*
 * Lets this package name Google Play services' ApiException without its full path.
 */
package it.mivenia.android.mobileservices.common

typealias ApiException = com.google.android.gms.common.api.ApiException

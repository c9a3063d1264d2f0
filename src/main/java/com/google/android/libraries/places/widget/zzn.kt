/*
 * Bound one-argument reference. invoke casts the stored receiver to PlaceDetailsCompactFragment
 * and hands the exception to onPlaceLoadFailed, and any other receiver type fails the cast.
 */
package com.google.android.libraries.places.widget

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/** Used to report place load failures to the Details fragment */
internal class zzn(fragment: Any?) :
  FunctionReferenceImpl(1, fragment, PlaceDetailsCompactFragment::class.java, "onPlaceLoadFailed", "onPlaceLoadFailed(Ljava/lang/Exception;)V", 0),
  Function1<Exception, Unit> {
  override operator fun invoke(exception: Exception) {
    (receiver as PlaceDetailsCompactFragment).onPlaceLoadFailed(exception)
  }
}

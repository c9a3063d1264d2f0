/*
 * Arity-1 function reference bound to a PlaceDetailsCompactFragment, so that it can be passed
 * wherever a Function1<Place, Unit> is expected.
 */
package com.google.android.libraries.places.widget

import com.google.android.libraries.places.api.model.Place
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/** Used to update UI from the Details fragment */
internal class zzm(fragment: Any?) :
  FunctionReferenceImpl(1, fragment, PlaceDetailsCompactFragment::class.java, "updateUi", "updateUi(Lcom/google/android/libraries/places/api/model/Place;)V", 0),
  Function1<Place, Unit> {
  /**
   * Casts the bound receiver, which throws ClassCastException for any other type, and passes the
   * place to updateUi.
   */
  override operator fun invoke(place: Place) {
    (receiver as PlaceDetailsCompactFragment).updateUi(place)
  }
}

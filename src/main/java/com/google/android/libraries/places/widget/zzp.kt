/*
 * Adapts a one-argument function into a LiveData Observer, which passes each changed value to that
 * function.
 */
package com.google.android.libraries.places.widget

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/** Utility class for wrapping Kotlin closures which can be cast correctly to Observer interface. */
internal class zzp(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  /**
   * Two adapters are equal when both wrap equal functions, so the same function wrapped twice
   * matches. hashCode uses the same delegate to stay consistent with equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is Observer<*> || other !is FunctionAdapter) {
      return false
    }
    return (getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate())
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}

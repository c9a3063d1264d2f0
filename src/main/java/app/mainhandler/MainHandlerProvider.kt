package app.mainhandler

import android.os.Handler
import android.os.Looper

/** A provider for [Handler] instances associated with the main looper.  */
object MainHandlerProvider : () -> Handler {
  /**
   * Each call returns a new Handler bound to the main looper; callers should not rely on getting
   * the same instance back.
   */
  override fun invoke(): Handler = Handler(Looper.getMainLooper())
}

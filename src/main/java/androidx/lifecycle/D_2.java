package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import app.callbacks2.DispatchRunnable;

/**
 * Live data whose values may be posted from any thread and reach the observers on the main thread
 * (MutableLiveData's postValue, under its minified names): {@link #f} holds the value waiting,
 * {@link #k} while none waits, both under the lock {@link #a}; {@link #j} sets a value on the main
 * thread. Only the last of several values posted before delivery is delivered.
 */
public class D_2<T> extends MutableLiveData<T> {

   /** The value of {@link #f} while no value waits. */
   public static final Object k = new Object();

   /** The lock of {@link #f}. */
   public final Object a = new Object();

   /** The posted value waiting for delivery, or {@link #k}. */
   public volatile Object f = k;

   private final Runnable deliver = new DispatchRunnable(this, 8);

   @Override
   public void postValue(T value) {
      boolean post;
      synchronized (a) {
         post = f == k;
         f = value;
      }
      if (post) {
         new Handler(Looper.getMainLooper()).post(deliver);
      }
   }

   /** Sets [value] on the main thread and tells the active observers. */
   @SuppressWarnings("unchecked")
   public void j(Object value) {
      setValue((T) value);
   }
}

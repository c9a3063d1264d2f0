/*
 * Holds two process-wide atomic flags, both initialized to false.
 */
package app.callbacks2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FlagHolder {
   public static final AtomicBoolean firstFlag;
   public static final AtomicBoolean secondFlag;

   static {
      firstFlag = new AtomicBoolean(false);
      secondFlag = new AtomicBoolean(false);
   }
}

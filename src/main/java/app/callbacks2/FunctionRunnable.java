/*
 * Adapts a Kotlin no-argument function to Runnable so it can be posted to handlers or executors.
 * run() invokes the action once, whatever kind is stored.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
   public final int kind;
   public final Function0 action;

   public FunctionRunnable(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         this.action.invoke();
         break;
      default:
         this.action.invoke();
      }

   }
}

package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A manager of image requests bound to the lifecycle {@link #c} of a screen (Glide's
 * RequestManager, under its minified name): it joins the lifecycle on the main thread
 * (app.callbacks2.DispatchRunnable type 9), then its requests run only while the screen is started.
 */
public class g_2 {

   /** The lifecycle the manager follows. */
   public final LifecycleHost c;

   private boolean started;

   public g_2(LifecycleHost lifecycle) {
      this.c = lifecycle;
   }

   /** Whether the requests may run. */
   public boolean isStarted() {
      return started;
   }

   public void onStart() {
      started = true;
   }

   public void onStop() {
      started = false;
   }

   /** The lifecycle of a screen, as request managers follow it. */
   public static final class LifecycleHost {
      private final List<g_2> managers = new ArrayList<>();
      private boolean started;

      /** Adds [manager], telling it at once when the screen is started. */
      public void n(g_2 manager) {
         managers.add(manager);
         if (started) {
            manager.onStart();
         }
      }

      public void onStart() {
         started = true;
         for (g_2 manager : managers) {
            manager.onStart();
         }
      }

      public void onStop() {
         started = false;
         for (g_2 manager : managers) {
            manager.onStop();
         }
      }
   }
}

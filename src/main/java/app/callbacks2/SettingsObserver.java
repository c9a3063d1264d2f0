/*
 * ContentObserver whose reaction depends on a kind fixed at construction. Kind 0 pushes a Unit
 * signal into a channel from the two-argument callback, kind 1 sets a tracking flag, and kind 2
 * clears a cached field and runs a follow-up. Other kind and callback pairs fall back to the base
 * class. The channel constructor takes a handler, so its callbacks arrive on that handler's
 * thread; the other constructor passes none.
 */
package app.callbacks2;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import channels.ChannelPipe;
import q.CallAdvertiserPresenter;

public final class SettingsObserver extends ContentObserver {
   public final int kind;
   public final Object target;

   public SettingsObserver(Object target, int kind) {
      // With no handler, changes are delivered directly on whichever thread receives the
      // notification.
      super((Handler)null);
      this.kind = kind;
      this.target = target;
   }

   public SettingsObserver(ChannelPipe channel, Handler handler) {
      super(handler);
      this.kind = 0;
      this.target = channel;
   }

   @Override
   public void onChange(boolean selfChange) {
      switch(this.kind) {
      // Kinds 1 and 2 are handled only here; the Uri overload passes them to the base, which
      // forwards to this method.
      case 1:
         ((AtomicBoolean)((CallAdvertiserPresenter)this.target).trackingInfo).set(true);
         break;
      case 2: {
         com.google.android.gms.internal.measurement.v1 observed = (com.google.android.gms.internal.measurement.v1)this.target;
         // Under one lock the cached field is cleared and the follow-up runnable runs.
         synchronized(observed.e) {
            observed.f = null;
            observed.c.run();
         }

         synchronized(observed) {
            Iterator iterator = observed.g.iterator();
            if (iterator.hasNext()) {
               if (iterator.next() == null) {
                  throw null;
               }

               throw new ClassCastException();
            }
         }
         break;
      }
      default:
         super.onChange(selfChange);
      }
   }

   @Override
   public void onChange(boolean selfChange, Uri uri) {
      switch(this.kind) {
      case 0:
         ((ChannelPipe)this.target).offer(Unit.INSTANCE);
         break;
      default:
         super.onChange(selfChange, uri);
      }

   }
}

/*
 * Supplies, per Context, a shared state holder that tracks the global animator duration scale, and
 * reads a composition context stored in a view tag. The first request for a Context builds a
 * pipeline: a content observer on the setting pushes a signal into a channel, a producer turns
 * those signals into a flow, and the flow is shared into a state holder seeded with the current
 * value. Later requests for the same Context return the cached holder.
 */
package app.callbacks2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import it.mivenia.android.R;
import java.util.LinkedHashMap;

import kotlin.coroutines.CoroutineContext;

import app.math2.ChatScreenKt;
import channels.ChannelPipe;
import flows.SharingPolicy;
import flows.StateFlows;
import flows.StateHolder;
import flowsupport.ChannelFactory;
import jobs.DispatcherPool;
import jobs.JobFactory;
import jobs.WorkHandle;
import androidx.compose.runtime.CompositionContext;
import scheduler.WorkerDispatcher;
import scopes.ChannelRef;
import scopes.MainContext;
import util.ChannelBuilder;

public abstract class AnimationScales {
   /**
    * Keyed by Context, and every access in getAnimatorScale is synchronized on this map itself.
    */
   public static final LinkedHashMap cacheMap = new LinkedHashMap();

   public static final StateHolder getAnimatorScale(Context context) {
      LinkedHashMap cache = cacheMap;
      StateHolder scale;
      // Locking the map makes the lookup and the insert one atomic step, so two threads asking for
      // the same Context get a single holder.
      synchronized(cache) {
         Object state = cache.get(context);
         if (state == null) {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = Settings.Global.getUriFor("animator_duration_scale");
            ChannelPipe channel = ChannelBuilder.create(-1, 6, null);
            // The observer is bound to a main-looper handler, so setting-change callbacks arrive
            // on the main thread.
            Handler handler = ChatScreenKt.createHandler(Looper.getMainLooper());
            SettingsObserver observer = new SettingsObserver(channel, handler);
            ScaleFlowProducer producer = new ScaleFlowProducer(contentResolver, uri, observer, channel, context, null);
            ChannelFactory flow = new ChannelFactory(producer);
            WorkHandle job = JobFactory.create();
            WorkerDispatcher dispatcher = DispatcherPool.defaultDispatcher;
            CoroutineContext scopeContext = CoroutineContext.Element.DefaultImpls.plus(job, MainContext.instance);
            // The scope pairs a fresh job with the main context, and the seed is the current
            // setting, defaulting to 1.0 when unset, so readers have a scale before any change
            // arrives.
            state = StateFlows.share(flow, new ChannelRef(scopeContext), SharingPolicy.of(3),
                    Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F));
            cache.put(context, state);
         }

         scale = (StateHolder)state;
      }

      return scale;
   }

   /**
    * Returns null when the tag is missing or holds some other type.
    */
   public static final CompositionContext getTagState(View view) {
      Object tag = view.getTag(R.id.animation_scales_tag);
      if (tag instanceof CompositionContext) {
         return (CompositionContext)tag;
      }

      return null;
   }
}

/*
 * Packs many unrelated deferred actions into one Runnable. Each instance carries a numeric type
 * fixed at construction and a target object, and run() switches on the type to cast the target and
 * perform the matching action. Callers post instances to views, handlers or executors, and the
 * target's class must match what the chosen case casts to, or run() throws ClassCastException.
 * Cases span view work (touch replay, auto-scroll, menu rebuild, soft keyboard), timers and sync,
 * and measurement service startup and backgrounding. Any type without its own case falls to the
 * search-input keyboard branch.
 */
package app.callbacks2;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.D_2;

import com.google.android.gms.measurement.internal.a_2;
import com.google.android.gms.measurement.internal.c_2;
import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.material.textfield.TextInputLayout;

import it.mivenia.android.ad.detail.advertiser.presentation.AdDetailAdvertiserContactButtons;

import app.handlers.ActivityTracker;
import app.handlers.AppRequest;
import app.handlers.BackgroundEvent;
import app.handlers.ClientCommand;
import app.handlers.ClientConnection;
import app.handlers.ClientTask;
import app.handlers.ConfigDefaults;
import app.handlers.ConfigFlag;
import app.handlers.ConfigFlags;
import app.handlers.EnvironmentInfo;
import app.handlers.LocalDatabase;
import app.handlers.Logger;
import app.handlers.MeasurementService;
import app.handlers.PersistedLong;
import app.handlers.PersistedState;
import app.handlers.RemoteServiceClient;
import app.handlers.ServiceCallbacks;
import app.handlers.ServiceConfig;
import app.handlers.SessionStore;
import app.handlers.TriggerJob;
import app.handlers.TriggerTask;
import app.handlers.UploadAlarm;
import app.handlers.UploadHelper;
import app.handlers.UploadQueue;
import app.handlers.UploadState;
import app.handlers.UploadTask;
import app.handlers.WorkerScheduler;

import app.background.LocalizeAdsReceiver;
import app.bridge.MultiCallback;
import app.core.LocalitySuggestionRepo;
import app.delegate.TaggedDelegate;
import app.messaging.compose.SyncContinuation;
import sync.SyncPolicy;
import sync.SyncTask;
import gms.auth.Objects2;
import ranges.TimeRange;
import com.google.android.gms.tasks.Task;
import tasks.CancelListener;
import tasks.CancelCallback;
import tasksupport.AppStateHolder;
import ui.lifecycle.PendingTask;
import panels.ViewController;
import entries.EntryViewModel;
import autoscroll.ScrollAnimator;
import autoscroll.ScrollAnimatorState;
import viewcompat.ViewTagStore;
import refs.CleanupRef;
import timers.TimerQueue;
import timers.TimedEntry;
import actions.PendingAction;
import appbar.ToolbarMenuHost;
import appbar.PanelCallback;
import menus.PanelMenu;
import power.WakeLockWrapper;
import widgets.DrawableStateView;
import timing.SessionTimer;
import support.InitToken;

import java.lang.ref.ReferenceQueue;
import java.util.Date;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class DispatchRunnable implements Runnable {
   /**
    * Selects the branch taken in run().
    */
   public final int type;
   public final Object target;

   /**
    * The boolean is not used; this always builds the upload-start action, type 11.
    */
   public DispatchRunnable(UploadHelper helper, boolean flag) {
      this.type = 11;
      this.target = helper;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0: {
         View view = (View)this.target;
         // Removing its own pending posts first means repeated posts collapse into this one run.
         view.removeCallbacks(this);
         MotionEvent event = null; // AndroidComposeView keeps its last event private (previousMotionEvent)
         if (event != null) {
            boolean isMouse = event.getToolType(0) == 3;
            int actionMasked = event.getActionMasked();
            // For a mouse, replay is skipped after hover-exit (10) or up (1); for other tools only
            // after up.
            if (isMouse ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
               int action;
               // Hover-move (7) or hover-enter (9) is replayed as a hover move sent as generic
               // motion; anything else becomes a move (2) sent as a touch event.
               if (actionMasked == 7 || actionMasked == 9) {
                  action = 7;
               } else {
                  action = 2;
               }

               view = (View)this.target;
               // The replay keeps the original down time but takes the current uptime as its event
               // time, so it reads as a continuation of the same gesture.
               MotionEvent replay = MotionEvent.obtain(event.getDownTime(), SystemClock.uptimeMillis(), action, event.getX(), event.getY(), event.getMetaState());
               boolean handled = action == 7 ? view.dispatchGenericMotionEvent(replay) : view.dispatchTouchEvent(replay);
            }
         }
         return;
      }
      case 1: {
         ScrollAnimator animator = (ScrollAnimator)this.target;
         // Each frame while animating: reset timing if requested, stop once ramp-down has elapsed
         // or scrolling no longer applies, cancel the target's touch once, scroll by the computed
         // delta, then repost.
         if (animator.animating) {
            boolean flag = animator.needsReset;
            ScrollAnimatorState state = animator.state;
            long now;
            if (flag) {
               // A reset restarts timing from now and clears the stop time to -1, which disables
               // the ramp-down check below.
               animator.needsReset = false;
               now = AnimationUtils.currentAnimationTimeMillis();
               state.startTime = now;
               state.stopTime = -1L;
               state.lastDeltaTime = now;
               state.stopValue = 0.5F;
            }

            // Stops once the ramp-down period after a positive stop time has passed, or whenever
            // shouldAnimate() returns false.
            if (state.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > state.stopTime + state.rampDownDuration || !animator.shouldAnimate()) {
               animator.animating = false;
               return;
            }

            flag = animator.needsCancel;
            View targetView = animator.targetView;
            // A single ACTION_CANCEL (3) makes the target view abandon the gesture it was tracking
            // before scrolling begins.
            if (flag) {
               animator.needsCancel = false;
               now = SystemClock.uptimeMillis();
               MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
               targetView.onTouchEvent(cancelEvent);
               cancelEvent.recycle();
            }

            // lastDeltaTime is set by a reset, so zero means timing never started.
            if (state.lastDeltaTime == 0L) {
               throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            float value = state.getValueAt(currentTime);
            long lastTime = state.lastDeltaTime;
            state.lastDeltaTime = currentTime;
            // Delta = elapsed ms × (4v − 4v²) × deltaY, a parabola peaking at 1 when v = 0.5. For
            // 16 ms, v = 0.5 and deltaY = 2 this gives 16 × 1 × 2 = 32 pixels; at v = 0 or 1 it is
            // 0, and the int cast truncates toward zero.
            int delta = (int)((float)(currentTime - lastTime) * (value * value * -4.0F + 4.0F * value) * state.deltaY);
            animator.listView.scrollListBy(delta);
            WeakHashMap viewMap = ViewTagStore.viewMap;
            // Reposting on the animation timeline runs this once per frame until a stop condition
            // returns early.
            targetView.postOnAnimation(this);
            return;
         }
         return;
      }
      case 2: {
         PendingTask task = (PendingTask)this.target;
         // The pending mark is cleared before execute() runs, not after it.
         task.scheduled = false;
         task.execute();
         return;
      }
      case 3:
         ((ViewController)this.target).setState(0);
         return;
      case 4: {
         LocalitySuggestionRepo repo = (LocalitySuggestionRepo)this.target;
         repo.getClass();

         // Blocks on the reference queue and hands each collected reference over for cleanup.
         while(true) {
            try {
               // remove() blocks until a reference is enqueued, so this loop lives as long as the
               // thread and exits only on interrupt.
               repo.release((CleanupRef)((ReferenceQueue)repo.referenceQueue).remove());
            } catch (InterruptedException e) {
               // Restoring the interrupt status lets code further up the thread see that it was
               // interrupted.
               Thread.currentThread().interrupt();
               return;
            }
         }
      }
      case 5: {
         View endView = ((TextInputLayout)this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
         // Simulates a tap on the end icon, then skips drawable transitions so the icon shows its
         // final state at once.
         endView.performClick();
         endView.jumpDrawablesToCurrentState();
         return;
      }
      case 6: {
         TimerQueue queue = (TimerQueue)this.target;
         ConcurrentLinkedQueue pending = queue.pending;
         // Entries are taken as ordered by due time: due ones at the head are dispatched and the
         // scan stops at the first entry not yet due.
         if (!pending.isEmpty()) {
            long now = System.nanoTime();
            Iterator iterator = pending.iterator();

            while(iterator.hasNext()) {
               TimedEntry entry = (TimedEntry)iterator.next();
               if (entry.dueNanos <= now) {
                  // remove() returning true means this thread claimed the entry, so a concurrent
                  // drain cannot dispatch it a second time.
                  if (pending.remove(entry)) {
                     queue.dispatcher.dispatch(entry);
                  }
               } else {
                  return;
               }
            }
         }

         return;
      }
      case 7: {
         SyncTask task = (SyncTask)this.target;
         if (!task.isActive()) {
            return;
         }

         SyncPolicy policy = task.policySource.current();
         task.clock.getClass();
         // Before the policy's notBefore time the run is only rescheduled.
         if (new Date(System.currentTimeMillis()).before(policy.notBefore)) {
            task.scheduleNext();
            return;
         }
         TimeRange range = (TimeRange)task.range;
         Task primary = range.getPrimary();
         Task secondary = range.getSecondary();
         // Waits for both range tasks, runs the continuation on the task's executor, then attaches
         // a completion callback once that result settles.
         Task both = AppStateHolder.whenAll(primary, secondary);
         Task chained = both.continueWith(task.executor, new SyncContinuation(task, primary, secondary, 5));
         AppStateHolder.whenSettled(chained).addCompleteListener(task.executor, new MultiCallback(16, task, chained));
         return;
      }
      case 8: {
         Object value;
         // The pending value is taken and replaced with the static k value under the lock, then
         // handed to j() outside it.
         synchronized(((D_2)this.target).a) {
            value = ((D_2)this.target).f;
            ((D_2)this.target).f = D_2.k;
         }

         ((D_2)this.target).j(value);
         return;
      }
      case 9: {
         com.bumptech.glide.g_2 request = (com.bumptech.glide.g_2)this.target;
         request.c.n(request);
         return;
      }
      case 10:
         ((AdDetailAdvertiserContactButtons)this.target).lastTop = ((AdDetailAdvertiserContactButtons)this.target).getTop();
         return;
      case 11:
         ((UploadHelper)this.target).service.startUploads();
         return;
      case 12: {
         ClientConnection connection = (ClientConnection)this.target;
         RemoteServiceClient client = connection.client;
         Context context = ((a_2)client.owner).a;
         // Reports a disconnect of the measurement service component, built with the context held
         // by the client's owner.
         RemoteServiceClient.onServiceDisconnected(client, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
         return;
      }
      case 13: {
         RemoteServiceClient client = ((ClientConnection)((EntryViewModel)this.target).payload).client;
         WorkerScheduler scheduler = ((a_2)client.owner).j;
         a_2.i(scheduler);
         // Posts a follow-up client task, kind 2, onto the owner's worker scheduler.
         scheduler.post(new ClientTask(client, 2));
         return;
      }
      case 14: {
         // Background transition: persists the background flag, marks the tracker as backgrounded,
         // records session time and cancels its alarm unless suppressed, logs the timestamp, may
         // send a request to the service, and may schedule a batch upload.
         BackgroundEvent event = (BackgroundEvent)this.target;
         ActivityTracker tracker = (ActivityTracker)event.session.owner;
         tracker.verifyThread();
         a_2 measurement = (a_2)tracker.owner;
         Logger logger = measurement.i;
         a_2.i(logger);
         logger.info.log("Application going to the background");
         PersistedState persistedState = measurement.h;
         a_2.g(persistedState);
         // The flag is persisted before the tracker's own in-memory state is switched.
         persistedState.backgroundFlag.set(true);
         tracker.verifyThread();
         tracker.inBackground = true;
         ConfigFlags flags = measurement.g;
         if (!flags.isSuppressed()) {
            // The session timer records the elapsed time and its alarm is cancelled only when
            // config is not suppressed.
            long elapsed = event.elapsedMillis;
            SessionTimer timer = tracker.timer;
            timer.record(elapsed, false, false);
            ((UploadAlarm)timer.alarm).cancel();
         }

         logger = measurement.i;
         a_2.i(logger);
         Long timestamp = event.timestampMillis;
         logger.debug.logValue(timestamp, "Application backgrounded at: timestamp_millis");
         c_2 pending = measurement.p;
         a_2.h(pending);
         pending.f();
         pending.g();
         a_2 owner = (a_2)pending.b;
         RemoteServiceClient client = owner.p();
         client.verifyThread();
         client.verifyReady();
         // The request is skipped only when the service is available and reports a version below
         // 242600. If the service is unavailable, or its version is 242600 or higher, the request
         // is built and enqueued.
         sendRequest: {
            if (client.isServiceAvailable()) {
               EnvironmentInfo environment = ((a_2)client.owner).l;
               a_2.g(environment);
               if (environment.getServiceVersion() < 242600) {
                  break sendRequest;
               }
            }

            client = owner.p();
            client.verifyThread();
            client.verifyReady();
            AppRequest request = client.buildRequest(true);
            client.enqueue(new ClientCommand(client, request, 2));
         }

         if (flags.isEnabled((String)null, ConfigDefaults.SGTM_BATCH_UPLOAD)) {
            EnvironmentInfo environment = measurement.l;
            a_2.g(environment);
            Context context = measurement.a;
            long latency;
            // Debug packages use a fixed 1000 ms latency; others read the configured upload
            // latency for their package name.
            if (environment.isDebugPackage(context.getPackageName(), flags.settings)) {
               latency = 1000L;
            } else {
               latency = flags.getLong(context.getPackageName(), ConfigDefaults.SGTM_UPLOAD_LATENCY);
            }

            a_2.i(logger);
            logger.verbose.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
            a_2.f(measurement.x);
            measurement.x.n(latency);
         }
         return;
      }
      case 15: {
         // Builds the upload components in order (callbacks, database, config source, state,
         // queue, task, session store, helper), initializing each before storing it on the
         // service.
         MeasurementService service = (MeasurementService)this.target;
         service.getScheduler().verifyThread();
         service.callbacks = new ServiceCallbacks(service);
         LocalDatabase newDatabase = new LocalDatabase(service);
         newDatabase.initialize();
         service.database = newDatabase;
         ConfigFlags flags = service.getConfigFlags();
         ServiceConfig config = service.config;
         Objects2.checkNotNull(config);
         flags.source = config;
         UploadState uploadState = new UploadState(service);
         uploadState.initialize();
         service.uploadState = uploadState;
         UploadQueue uploadQueue = new UploadQueue(service);
         uploadQueue.initialize();
         service.uploadQueue = uploadQueue;
         UploadTask uploadTask = new UploadTask(service, 1);
         uploadTask.initialize();
         service.uploadTask = uploadTask;
         SessionStore sessionStore = new SessionStore(service);
         sessionStore.initialize();
         service.sessionStore = sessionStore;
         service.uploadHelper = new UploadHelper(service);
         // A mismatch between initialized and required counts is only logged; startup continues
         // regardless.
         if (service.initializedCount != service.requiredCount) {
            service.getLogger().error.logValues(service.initializedCount, service.requiredCount, "Not all upload components initialized");
         }

         // The ready flag is set before the database startup work below, not after it.
         service.initialized.set(true);
         service.getLogger().verbose.log("UploadController is now fully initialized");
         service.getScheduler().verifyThread();
         LocalDatabase database = service.database;
         MeasurementService.checkInitialized(database);
         database.onStartup();
         database = service.database;
         MeasurementService.checkInitialized(database);
         database.verifyThread();
         database.verifyReady();
         if (database.isAvailable()) {
            ConfigFlag maxAge = ConfigDefaults.TRIGGER_URI_MAX_AGE;
            // A max age of 0 turns off stale-row cleanup.
            if ((Long)maxAge.get((Object)null) != 0L) {
               SQLiteDatabase sqlite = database.getDatabase();
               a_2 owner = (a_2)database.owner;
               owner.n.getClass();
               String now = String.valueOf(System.currentTimeMillis());
               String maxAgeArg = String.valueOf(maxAge.get((Object)null));
               // Deletes rows whose timestamp differs from now by more than the max age in either
               // direction. With max age 1000 and now 5000, timestamps below 4000 or above 6000
               // go.
               int deleted = sqlite.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{now, maxAgeArg});
               if (deleted > 0) {
                  Logger logger = owner.i;
                  a_2.i(logger);
                  logger.verbose.logValue(deleted, "Deleted stale trigger uris. rowsDeleted");
               }
            }
         }

         // The init time is stamped only once, while it is still zero.
         if (service.uploadState.initTime.get() == 0L) {
            PersistedLong initTime = service.uploadState.initTime;
            service.getClock().getClass();
            initTime.set(System.currentTimeMillis());
         }

         // Uploads start last, after every component is in place.
         service.startUploads();
         return;
      }
      case 16: {
         a_2 measurement = (a_2)this.target;
         EnvironmentInfo environment = measurement.l;
         a_2.g(environment);
         environment.verifyThread();
         // Only an eligibility value of 1 proceeds; anything else logs a warning and does nothing
         // more.
         if (environment.getTriggerEligibility() == 1L) {
            c_2 pending = measurement.p;
            a_2.h(pending);
            pending.f();
            TriggerJob job = pending.m;
            // Any earlier trigger job is cancelled before a new trigger task starts on its own
            // thread.
            if (job != null) {
               job.cancel();
            }

            a_2.h(pending);
            (new Thread(new TriggerTask(pending, 3))).start();
            return;
         }

         Logger logger = measurement.i;
         a_2.i(logger);
         logger.warning.log("registerTrigger called but app not eligible");
         return;
      }
      case 17: {
         a_2 measurement = (a_2)((LocalizeAdsReceiver)this.target).measurement;
         a_2.f(measurement.x);
         // Schedules an upload using the default latency setting.
         measurement.x.n(ConfigDefaults.DEFAULT_UPLOAD_LATENCY.get((Object)null));
         return;
      }
      // These types just invoke their target; the type number only selects the cast.
      case 18:
         ((io.sentry.android.replay.capture.b_2)this.target).invoke();
         return;
      case 19:
         ((io.sentry.android.replay.capture.b_2)this.target).invoke();
         return;
      case 20:
         ((PendingAction)this.target).invoke();
         return;
      case 21:
         ((io.sentry.android.replay.capture.b_2)this.target).invoke();
         return;
      case 22:
         ((io.sentry.android.replay.capture.b_2)this.target).invoke();
         return;
      case 23:
         ((io.sentry.android.replay.capture.b_2)this.target).invoke();
         return;
      case 24: {
         TaggedDelegate holder = (TaggedDelegate)this.target;
         // Maps the stored offset to its layout line, then scrolls the other view vertically to
         // that line's top pixel.
         int line = ((OssLicensesActivity)holder.delegate).r.getLayout().getLineForOffset(((OssLicensesActivity)holder.delegate).s);
         int lineTop = ((OssLicensesActivity)holder.delegate).r.getLayout().getLineTop(line);
         ((OssLicensesActivity)holder.delegate).q.scrollTo(0, lineTop);
         return;
      }
      case 25: {
         ToolbarMenuHost host = (ToolbarMenuHost)this.target;
         PanelCallback callback = host.windowCallback;
         Menu menu = host.getMenu();
         PanelMenu panelMenu;
         if (menu instanceof PanelMenu) {
            panelMenu = (PanelMenu)menu;
         } else {
            panelMenu = null;
         }

         if (panelMenu != null) {
            // Menu update notifications are suspended during the rebuild and resumed in finally,
            // even if a callback throws.
            panelMenu.suspendUpdates();
         }

         try {
            menu.clear();
            // If creating or preparing panel 0 returns false, the menu is left empty.
            if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, (View)null, menu)) {
               menu.clear();
            }
         } finally {
            if (panelMenu != null) {
               panelMenu.resumeUpdates();
            }

         }

         return;
      }
      case 26: {
         WakeLockWrapper wakeLock = (WakeLockWrapper)this.target;

         synchronized(wakeLock.lock) {
            // On timeout a still-held lock is released once; if it is still held after that, the
            // count is forced to 1 and releaseAll drops it.
            if (wakeLock.isHeld()) {
               Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
               wakeLock.release();
               if (wakeLock.isHeld()) {
                  wakeLock.count = 1;
                  wakeLock.releaseAll();
               }
            }

            return;
         }
      }
      case 27: {
         CancelCallback callback = (CancelCallback)this.target;
         // The listener is read and called while holding the callback's lock; a null listener
         // means nothing runs.
         synchronized(callback.lock) {
            CancelListener listener = (CancelListener)callback.listener;
            if (listener != null) {
               listener.onCanceled();
            }
         }
         return;
      }
      case 28: {
         DrawableStateView view = (DrawableStateView)this.target;
         // Clears the stored runnable reference before refreshing the drawable state.
         view.stateRunnable = null;
         view.drawableStateChanged();
         return;
      }
      default: {
         SearchView.SearchAutoComplete input = (SearchView.SearchAutoComplete)this.target;
         // The keyboard is requested only while the input has focus; when it lacks focus nothing
         // happens and queued copies stay posted.
         if (input.isFocused()) {
            ((InputMethodManager)input.getContext().getSystemService("input_method")).showSoftInput(input, 0);
            input.removeCallbacks(this);
         }
         return;
      }
      }

   }

   /**
    * The token is not used; this builds the service startup action, type 15.
    */
   public DispatchRunnable(MeasurementService service, InitToken token) {
      this.type = 15;
      this.target = service;
   }

   /**
    * The first argument is not used; the second becomes the target for type 10.
    */
   public DispatchRunnable(AdDetailAdvertiserContactButtons buttons, AdDetailAdvertiserContactButtons target) {
      this.type = 10;
      this.target = target;
   }

   /**
    * General constructor: the type must match the target's class as cast in run().
    */
   public DispatchRunnable(Object target, int type) {
      this.type = type;
      this.target = target;
   }
}

/*
 * Synchronized mapping from token/app pairs to session event stores, creating a store on demand.
 * `addEvents` routes each pair's events into its store, and `countEvents` totals them.
 * `CrashShield` wraps reads of batch and store data so that a recorded failure yields no events
 * instead of propagating.
 */
package app.media.adapters

import appevents.AccessTokenAppIdPair
import appevents.AppEvent
import appevents.EventBatch
import appevents.SessionEventStore
import background.BackgroundTracker
import app.parcel2.FacebookSession
import app.crash.CrashShield

class AppEventStateMap(i1: Int) {
    /**
     * One store per pair; an entry is added only when a store could be obtained.
     */
    val stateMap: HashMap<AccessTokenAppIdPair, SessionEventStore>
    init {
      when (i1) {
        1 -> {
          stateMap = HashMap()
        }
        else -> {
          stateMap = HashMap()
          HashMap<AccessTokenAppIdPair, SessionEventStore>()
        }
      }
    }
    @Synchronized
    fun addEvents(eventsToPersist: EventBatch) {
        var events_: MutableSet<MutableMap.MutableEntry<AccessTokenAppIdPair, MutableList<AppEvent>>>? = null
        if (!CrashShield.isCrashed(eventsToPersist))
        try {
          events_ = eventsToPersist.events.entries
        } catch (t: Throwable) {
          CrashShield.recordCrash(eventsToPersist, t)
        }
        for (entry in events_ ?: return) {
          val r_ = getOrCreateSessionStore(entry.key)
          val events = entry.value
          if (r_ != null) { events.forEach { r_.addEvent(it) } }
        }
    }
    @Synchronized
    fun getSessionStore(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventStore? {
        return stateMap.get(accessTokenAppIdPair)
    }
    @Synchronized
    fun countEvents(): Int {
        var result = 0
        for (t in stateMap.values.iterator()) {
            var count: Int
            synchronized(t) {
                count = if (!CrashShield.isCrashed(t))
                  try {
                      t.events.size
                  } catch (th: Throwable) {
                      CrashShield.recordCrash(t, th)
                      0
                  }
                  else 0
            }
            result += count
        }
        return result
    }
    @Synchronized
    fun getOrCreateSessionStore(b: AccessTokenAppIdPair): SessionEventStore? {
        var r_ = stateMap.get(b)
        if (r_ == null) {
            val cx = FacebookSession.appContext()
            val e_ = BackgroundTracker.findStore(cx)
            r_ = if (e_ == null) null else SessionEventStore(e_, io.sentry.config.a_2.p(cx))
        }
        if (r_ == null) return null
        stateMap[b] = r_
        return r_
    }
    @Synchronized
    fun getKeys(): Set<AccessTokenAppIdPair> {
        // This is the map's live key view, so later additions show up through it.
        val keys = stateMap.keys
        return keys
    }
}

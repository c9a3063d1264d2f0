package S4

import app.geo.r_2
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent

/** The in-memory app events of the current session, per access token and app id. */
class t_2 {
    private val states = HashMap<AccessTokenAppIdPair, r_2>()

    /** Queues [event] for [pair]. */
    @Synchronized
    fun addEvent(pair: AccessTokenAppIdPair, event: AppEvent) {
        states.getOrPut(pair) { r_2() }.addEvent(event)
    }

    /** The access token / app id pairs that have events. */
    @Synchronized
    fun e(): Set<AccessTokenAppIdPair> = HashSet(states.keys)

    /** The session events kept for [pair], or null. */
    @Synchronized
    fun b(pair: AccessTokenAppIdPair): r_2? = states[pair]
}

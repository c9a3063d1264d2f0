package app.session

import java.util.concurrent.atomic.AtomicReference

/** Keeps the latest session state a screen has collected, readable from any thread. */
class SessionHolder {

    /** The latest state; signed out until one is collected. */
    val current = AtomicReference(SessionState(false))
}

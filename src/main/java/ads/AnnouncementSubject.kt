package ads

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A source whose values the app tells ([setAnnouncement]) to everyone subscribed at that moment;
 * subscribing starts the subscriber and adds it to the listeners. It never completes by itself.
 */
class AnnouncementSubject<T> private constructor(
    private val listeners: CopyOnWriteArrayList<ResultSubscriber>,
) : AdResult<T>({ subscriber ->
    subscriber.onStart()
    listeners.add(subscriber)
}) {

    constructor() : this(CopyOnWriteArrayList())

    /** Tells [value] (which may be null) to each subscriber listening now, in subscription order. */
    override fun setAnnouncement(value: Any?) {
        for (listener in listeners) {
            listener.onNext(value)
        }
    }
}

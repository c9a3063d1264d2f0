package app.messaging.thread

/** The header of a messaging thread about [ad]: the thread's ad as the screen shows it. */
data class ThreadAdHeader(val ad: app.ads.model.AdInfo) : AdInfo

/** The header of a messaging thread about [ad]. */
fun AdInfo(ad: app.ads.model.AdInfo): AdInfo = ThreadAdHeader(ad)

/** The header of a messaging thread about no ad: the shared [DefaultCallbacks.INSTANCE]. */
val NoAdInfo: AdInfo
    get() = DefaultCallbacks.INSTANCE

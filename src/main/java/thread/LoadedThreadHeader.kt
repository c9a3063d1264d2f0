package thread

import app.ads.model.MessagingThread

/** The header of a loaded thread: the [thread] whose participant and ad it shows. */
data class LoadedThreadHeader(val thread: MessagingThread) : ThreadHeader

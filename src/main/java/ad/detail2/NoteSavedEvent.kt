package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasIcon
import app.label.HasInfo

/**
 * Event for saving a note, carrying whether a note already existed and the nullable note text;
 * unlike the other events here, entryPoint has no default.
 */
data class NoteSavedEvent(
        val alreadyHasNote: Boolean,
        val noteContent: String?,
        val entryPoint: EntryPoint,
        val adInfo: AdInfo,
) : HasIcon, HasInfo {
    override fun getInfo() = entryPoint
    override fun getIcon() = adInfo
}

package contentcapture

import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import androidx.core.view.contentcapture.ContentCaptureSessionCompat

/**
 * The content-capture session of [host] (Android 10 and later), through which the view reports
 * its virtual children as they appear and disappear.
 */
class ContentCaptureSessionWrapper(session: ContentCaptureSession, host: View) {

    /** The session, as AndroidX handles it across API levels. */
    val compat: ContentCaptureSessionCompat = ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, host)

    /** The autofill id of the virtual child [virtualChildId] of the host. */
    fun newAutofillId(virtualChildId: Long): AutofillId? = compat.newAutofillId(virtualChildId)

    /** Reports that the virtual children with [ids] are gone. */
    fun notifyViewsDisappeared(ids: LongArray) {
        compat.notifyViewsDisappeared(ids)
    }
}

package contentcapture

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.annotation.RequiresApi

/** Content-capture calls that need Android 10 (API 29). */
@RequiresApi(29)
object ContentCaptureApi29 {

    /** The content-capture session of [view], or null when content capture is off for it. */
    @JvmStatic
    fun getContentCaptureSession(view: View): ContentCaptureSession? = view.contentCaptureSession
}

package contentcapture

import android.view.View
import androidx.annotation.RequiresApi

/** Content-capture calls that need Android 11 (API 30). */
@RequiresApi(30)
object ContentCaptureApi30 {

    /** Sets whether [view] is reported to content capture (a View.IMPORTANT_FOR_CONTENT_CAPTURE_* mode). */
    @JvmStatic
    fun setImportantForContentCapture(view: View, mode: Int) {
        view.importantForContentCapture = mode
    }
}

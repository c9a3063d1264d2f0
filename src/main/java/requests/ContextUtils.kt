package requests

import android.content.Intent
import app.analytics.event.AdIdRange

/** Requests that open other apps for the user to pick content. */
object ContextUtils {

    /**
     * Intent that lets the user pick one openable file of the mime type [type] (such as any image),
     * offering only the files of the mime type [filter] among them; when both are the same mime
     * type, every file of [type] is offered.
     */
    @JvmStatic
    fun mediaRequest(type: AdIdRange, filter: AdIdRange): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(type.label)
        if (filter.label != type.label) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(filter.label))
        }
        return intent
    }
}

package web.result

import android.content.Intent

/**
 * Opens a property web page for a result: the intent that starts it.
 */
class WebPropertyResultInput(@JvmField val intent: Intent)

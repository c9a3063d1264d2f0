package sharing

import android.content.Context
import android.content.Intent

/**
 * Shares ads through the apps of the device, started from [context]; it also tells whether the
 * device is online, as the search results view model's connectivity checker.
 */
class ShareHelper(context: Context) : network.ConnectivityChecker(context) {

    /** Opens the system share sheet with [text] (an ad's title and link). */
    fun share(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

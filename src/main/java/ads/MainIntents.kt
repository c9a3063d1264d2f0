package ads

import Im.ActivityIntents
import android.content.Context
import android.content.Intent
import it.mivenia.android.MainActivity
import mainargs.MainArgs

/**
 * The intent that brings the main screen to the front, opening the tab or the valuation of [args]
 * (under "main_args") when given; without args it shows the main screen as it is.
 */
fun ActivityIntents.Companion.M(context: Context, args: MainArgs?): Intent {
    val intent = Intent(context, MainActivity::class.java)
        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    if (args != null) {
        intent.putExtra("main_args", args)
    }
    return intent
}

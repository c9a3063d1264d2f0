package app.savesearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts the screen the save-search sheet sends the user to (the login, when saving needs an
 * account) and tells whether it finished with RESULT_OK, so the sheet can go on with the save.
 */
class MultiResultContract : ActivityResultContract<MultiResultContract.Input, Boolean>() {

    /** The intent of the screen to start, as built by the caller. */
    class Input(val intent: Intent)

    override fun createIntent(context: Context, input: Input): Intent = input.intent

    /** Any result other than RESULT_OK, a back press included, reads as false. */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}

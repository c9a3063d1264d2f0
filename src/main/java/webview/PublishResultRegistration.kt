package webview

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.note.MultiResultContract

/**
 * Registers [contract] for a publish web page whose result is read as a
 * [MultiResultContract.Response]: the page opened is the one [contract] builds, and whatever it
 * returns reaches [callback] with its result code and data, under the request code of the
 * publish pages ([MultiResultContract.RC_WEB_VIEW_PUBLISH]).
 */
fun Fragment.registerForActivityResult(
    contract: MultiResultContract,
    callback: (MultiResultContract.Response) -> Unit,
): ActivityResultLauncher<Any> =
    registerForActivityResult(
        object : ActivityResultContract<Any, MultiResultContract.Response>() {
            override fun createIntent(context: Context, input: Any): Intent = contract.createIntent(context, input)

            override fun parseResult(resultCode: Int, intent: Intent?): MultiResultContract.Response =
                MultiResultContract.Response(MultiResultContract.RC_WEB_VIEW_PUBLISH, resultCode, intent)
        },
    ) { callback(it) }

package navigation

import ad.detail.AdDetailCompanion
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the ad detail for an [AdDetailInput] or a [SubAdDetailInput], at the image position the
 * input gives, from its source; the result code comes back as is.
 */
class AdDetailInputContract : ActivityResultContract<Any, Int>() {

    override fun createIntent(context: Context, input: Any): Intent {
        // Mask 0x540 keeps the image position and resets the deeplink, page number and enter
        // transition to their defaults.
        return when (input) {
            is AdDetailInput -> AdDetailCompanion.createIntent(
                context, input.ad, null, input.source, input.adImagePosition, null, null, false, 0x540,
            )
            is SubAdDetailInput -> AdDetailCompanion.createIntent(
                context, input.subAd, null, input.source, input.adImagePosition, null, null, false, 0x540,
            )
            else -> throw IllegalArgumentException("Not an ad detail input: $input")
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
}

/*
 * Runs one action driven by the flag, chosen by kind. Kind 0 starts or stops the animated drawable
 * of a LoadingButton's image. Kind 1 passes the flag to ActivityHandler.setEnabled. Any other kind
 * forwards the flag and the target to a_2.q0.
 */
package app.ui.controls

import android.graphics.drawable.Animatable
import android.widget.ImageView
import com.adjust.sdk.ActivityHandler
import io.didomi.sdk.e3_2
import it.mivenia.android.widget.LoadingButton

class FlaggedRunnable(
    private val flag: Boolean,
    private val kind: Int,
    private val target: Any,
) : Runnable {
    /**
     * Fixes kind to 2 for an e3_2 target.
     */
    constructor(flag: Boolean, target: e3_2) : this(flag, 2, target)

    override fun run() {
        when (kind) {
            0 -> {
                val drawable = ((target as LoadingButton).binding.formSecondField as ImageView).drawable
                val animatable = drawable as Animatable
                if (flag) {
                    // Start is skipped while the drawable is running, so a repeated true does not
                    // restart it.
                    if (!animatable.isRunning) animatable.start()
                } else {
                    animatable.stop()
                }
            }
            1 -> (target as ActivityHandler).setEnabled(flag)
            else -> io.didomi.sdk.notice.ctv.a_2.q0(flag, target as e3_2)
        }
    }
}

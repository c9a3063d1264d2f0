package app.handlers

import android.content.Context
import ua.AdListBuilder
import util.system.SystemClock2

/**
 * What a part of the measurement service reaches through its host: the application context, the
 * clock, the worker it runs on, the outcome of a cancelled step and the list builder.
 */
interface AnimationHost {
    val context: Context
    val clock: SystemClock2
    val viewModel: ContactAdvertiserViewModel
    val cancelledResult: CancelledResult
    val adListBuilder: AdListBuilder
}

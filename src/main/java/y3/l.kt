package y3

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/**
 * Loads the Lottie composition of raw resource [resId], caching it under [cacheKey] (no caching
 * when null). The context is held weakly so a pending load does not keep an activity alive; once
 * it is gone [appContext] is used.
 */
class l(
    private val contextReference: WeakReference<Context>,
    private val appContext: Context,
    private val resId: Int,
    private val cacheKey: String?,
) : Callable<LottieResult<LottieComposition>> {

    override fun call(): LottieResult<LottieComposition> =
        LottieCompositionFactory.fromRawResSync(contextReference.get() ?: appContext, resId, cacheKey)
}

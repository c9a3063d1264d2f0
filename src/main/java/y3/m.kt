package y3

import android.content.Context
import android.content.res.Configuration
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.model.LottieCompositionCache
import java.util.concurrent.Callable

/**
 * Loading of Lottie compositions from raw resources, sharing the compositions Lottie has cached.
 */
object m {

    /**
     * The cache key of raw resource [resId]: the day and night variants of a resource are cached
     * apart.
     */
    @JvmStatic
    fun k(context: Context, resId: Int): String {
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        return "rawRes" + (if (nightMode) "_night_" else "_day_") + resId
    }

    /**
     * A task that loads the composition with [loader]. When a composition is already cached under
     * [cacheKey] the task holds it at once and [onCached] (if any) is run.
     */
    @JvmStatic
    fun a(
        cacheKey: String?,
        loader: Callable<LottieResult<LottieComposition>>,
        onCached: Runnable?,
    ): CompositionTask {
        val cached = cacheKey?.let { LottieCompositionCache.getInstance().get(it) }
        if (cached != null) {
            onCached?.run()
            return CompositionTask(cached)
        }
        return CompositionTask(loader)
    }
}

package lottie

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import java.util.concurrent.Callable

/** Loads Lottie compositions as the animation helpers' [CompositionTask]s. */
object CompositionFactory {

    /**
     * A task that loads the composition of the asset [fileName] in the background. With a
     * [cacheKey], a composition already cached under it is reused and a loaded one is cached; with
     * none, nothing is cached.
     */
    @JvmStatic
    fun fromAsset(context: Context, fileName: String?, cacheKey: String?): CompositionTask {
        // The application context keeps the background load from holding on to a view's context.
        val appContext = context.applicationContext
        return CompositionTask(Callable { LottieCompositionFactory.fromAssetSync(appContext, fileName, cacheKey) })
    }
}

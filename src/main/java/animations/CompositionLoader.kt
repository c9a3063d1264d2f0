package animations

import android.content.Context
import android.content.res.Configuration
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult

/** Loads the Lottie compositions of the app's animation views from raw resources. */
object CompositionLoader {

    /**
     * Loads the composition in raw resource [rawRes] now, on the calling thread; with a
     * [cacheKey] the result is kept in Lottie's cache under it (and read from there next time).
     */
    @JvmStatic
    fun fromRawRes(rawRes: Int, context: Context, cacheKey: String?): LottieResult<LottieComposition> =
        LottieCompositionFactory.fromRawResSync(context, rawRes, cacheKey)

    /**
     * The cache key of raw resource [rawRes], as Lottie builds it: day and night get their own
     * entry, since a resource may differ between the two ("rawRes_night_2131886080").
     */
    @JvmStatic
    fun rawResCacheKey(context: Context, rawRes: Int): String {
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return "rawRes" + (if (nightMode == Configuration.UI_MODE_NIGHT_YES) "_night_" else "_day_") + rawRes
    }

    /**
     * Whether [view] keeps the compositions it loads in Lottie's cache: always, since the app
     * never turns the view's caching (on by default) off.
     */
    @JvmStatic
    fun cachesComposition(view: LottieAnimationView): Boolean = true
}

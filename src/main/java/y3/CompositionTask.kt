package y3

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.LottieTask
import java.util.concurrent.Callable

/**
 * A Lottie task that loads (or already holds) a composition; [b] adds a listener told when it is
 * ready.
 */
class CompositionTask : LottieTask<LottieComposition> {

    constructor(loader: Callable<LottieResult<LottieComposition>>) : super(loader)

    constructor(composition: LottieComposition) : super(composition)

    /** Same as addListener. */
    fun b(listener: LottieListener<LottieComposition>): LottieTask<LottieComposition> = addListener(listener)
}

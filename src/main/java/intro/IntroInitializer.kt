package intro

/**
 * The lazily run set-up step of the introduction screen with the given [step] number; running it
 * gives that number back once the step is done.
 */
class IntroInitializer(private val step: Int) : () -> Int {
    override fun invoke(): Int = step
}

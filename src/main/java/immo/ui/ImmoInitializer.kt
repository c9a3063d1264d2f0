package immo.ui

/**
 * Deferred set-up step of the onboarding strip, chosen by [kind]. The strip measures itself and
 * loads its images in setUp, so no kind has work to defer: running the step does nothing.
 */
internal class ImmoInitializer(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

package A

/** Compose's animation Transition, under the name the compiled collectors give it. */
typealias v0_2 = androidx.compose.animation.core.Transition<*>

package tabs

/**
 * The single point the screens hold to reach the tabs; the onboarding view model keeps a reference
 * to it and reads nothing from it yet.
 */
object TabsProvider

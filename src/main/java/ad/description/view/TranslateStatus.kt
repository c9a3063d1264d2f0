package ad.description.view

/**
 * State of the translate button of the ad description.
 */
sealed interface TranslateStatus

/**
 * Not translated yet: the button offers the translation.
 */
object Idle : TranslateStatus

/**
 * The description shown is the machine translation.
 */
object Translated : TranslateStatus

/**
 * The description statuses under the names the translation loader uses.
 */
object DescriptionStatus {
    /**
     * The translated description is loaded and shown.
     */
    val LOADED: TranslateStatus
        get() = Translated
}

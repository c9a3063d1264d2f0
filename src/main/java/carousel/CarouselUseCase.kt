package carousel

/**
 * Loads the map carousel's ads, [pageSize] at a time, with the ad actions of [adActions], the
 * agencies of [agencyUseCase] and the user of [userRepository].
 */
class CarouselUseCase(
    val adActions: Any?,
    val agencyUseCase: Any?,
    val pageSize: Int,
    val userRepository: Any?,
)

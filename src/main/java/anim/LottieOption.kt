package anim

/**
 * The user actions a Lottie view records, so that its saved state does not override them when
 * it is restored: the same entries, by name, as the view's own list.
 */
enum class LottieOption {
    SET_ANIMATION,
    SET_PROGRESS,
    SET_REPEAT_MODE,
    SET_REPEAT_COUNT,
    SET_IMAGE_ASSETS,
    PLAY_OPTION,
}

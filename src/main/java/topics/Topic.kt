package topics

/**
 * Why a listing is reported: already occupied, fake, wrong details, a photo in the wrong category,
 * or another reason.
 */
enum class Topic {
    OCCUPIED,
    FAKE,
    ERROR,
    WRONG_CATEGORY,
    OTHERS
}

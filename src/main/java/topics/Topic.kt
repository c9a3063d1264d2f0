package topics

/**
 * Why a listing is reported: already occupied, fake, wrong details, or another reason.
 */
enum class Topic {
    OCCUPIED,
    FAKE,
    ERROR,
    OTHERS
}

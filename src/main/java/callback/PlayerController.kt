package callback

/**
 * Controls the video player shown in the player web view.
 */
interface PlayerController

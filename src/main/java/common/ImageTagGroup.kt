package common

/**
 * A host holding a group of image tags that it loads on demand.
 */
interface ImageTagGroup : HostActivity2 {

    /** Loads the tags of the group and returns the loaded result. */
    suspend fun load(): Any?
}

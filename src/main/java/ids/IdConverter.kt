package ids

/** Conversions between the ids the app keeps locally and the ids the web service uses. */
object IdConverter {

    /** The web service's form of the local numeric id [localId]: its decimal text. */
    @JvmStatic
    fun toRemoteId(localId: Int): String = localId.toString()
}

package usecase

/**
 * The collaborators of one use case of the search results, kept together for the view model that
 * loads with them: [kind] picks the use case (7 the saved searches, with the API client, the search
 * store, the crash reporter and the dispatchers; 26 the messaging, with the HTTP service, the
 * localized API client and the locale provider), and [parts] holds the collaborators in the order
 * given.
 */
class UseCaseBundle private constructor(
    val kind: Int,
    val parts: List<Any?>,
) : data.DataLoader {

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, listOf(first, second, third))

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, listOf(first, second, third, fourth))

    /** The collaborator at [index], cast to the type the caller put there. */
    @Suppress("UNCHECKED_CAST")
    fun <T> part(index: Int): T = parts[index] as T
}

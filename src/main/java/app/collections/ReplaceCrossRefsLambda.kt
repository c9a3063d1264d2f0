/*
 * Wraps one replaceCrossRefs call, for a fixed DAO and pair of lists, as a reusable suspend
 * lambda.
 */
package app.collections

class ReplaceCrossRefsLambda(
    val repository: RenveLioCollectionDao,
    private val insertList: ArrayList<*>,
    private val deleteList: ArrayList<*>
) : suspend () -> Unit {

    override suspend fun invoke() {
        repository.replaceCrossRefs(insertList, deleteList)
    }
}

package immo.ui

/**
 * The no-argument callbacks of the collection picker's preview (ads.list.CollectionsContent),
 * told apart by [id]: 27 stands for closing the picker and 28 for creating a collection. A preview
 * does nothing on either, so each only returns.
 */
class IndexedLambda(private val id: Int) : () -> Unit {
    override fun invoke() = Unit
}

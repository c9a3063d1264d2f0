package I

/**
 * The cached content of one item of a lazy layout: [a] is the item's key and [c] the index it was
 * last found at (looked up again by key when the list changed). [content] is the composable
 * content made for the item, dropped when the item leaves the composition.
 */
class r_2(
    @JvmField val a: Any,
    @JvmField var c: Int
) {
    var content: Function2<*, *, *>? = null
}

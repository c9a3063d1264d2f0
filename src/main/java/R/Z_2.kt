package R

/**
 * A predicate that the fading box (g0_2) hands to removeAll when an animation settles. [arity] is the
 * lambda's argument count (1), [kind] picks the test. Kind 6 drops the items that carry no key; every
 * other kind keeps all items.
 */
class Z_2(val arity: Int, val kind: Int) : (g0_2.Item) -> Boolean {
    override fun invoke(item: g0_2.Item): Boolean = when (kind) {
        6 -> item.key == null
        else -> false
    }
}

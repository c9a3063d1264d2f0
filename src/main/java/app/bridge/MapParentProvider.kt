/*
 * For kind 0 it returns the owner's parent fragment; for any other kind it returns a new
 * view-model factory from the owner.
 */
package app.bridge

class MapParentProvider(
    private val owner: ZonePolygonsFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> owner.requireParentFragment()
        1 -> owner.createViewModelFactory()
        else -> owner.createViewModelFactory()
    }
}

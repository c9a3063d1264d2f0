package app.map.ui

/**
 * The binder of the draw on map screen's view binding, as a Kotlin function: kind 1 binds the
 * fragment's view through [ViewBindingFactory], kind 0 does nothing and serves as the destroy
 * callback.
 */
class DrawOnMapBindingLambda(kind: Int) : (Any) -> Any {
    private val factory = ViewBindingFactory(kind)

    override fun invoke(value: Any): Any = factory.invoke(value)

    companion object {
        /** The shared kind 0 binder. */
        @JvmField
        val instance = DrawOnMapBindingLambda(0)
    }
}

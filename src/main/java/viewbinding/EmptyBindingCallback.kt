package viewbinding

/** The view-destroyed callback of a binding property that has nothing to release. */
object EmptyBindingCallback : (Any?) -> Unit {
    override fun invoke(binding: Any?) = Unit
}

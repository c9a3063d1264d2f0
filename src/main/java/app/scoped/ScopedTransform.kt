package app.scoped

/** Turns a value into another within a [TransformScope]. */
interface ScopedTransform {
    fun transform(scope: TransformScope, value: Any?): Any?
}

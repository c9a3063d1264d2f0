package c0

/**
 * A composable lambda made with an explicit key, under the renamed name the Java restart lambdas
 * construct: [block] is the composable function object, [key] identifies it in the composition
 * and [tracked] says whether its reads are tracked for recomposition.
 */
open class b_2(tracked: Boolean, key: Int, block: Any) : composable.ComposableLambda(tracked, key, block)

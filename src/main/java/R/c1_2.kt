package R

/** A value handed on to composable content, as the material composables pass it ([a]). */
class c1_2(@JvmField val a: Any?)

package app.wrapper

/**
 * A single value carried through an untyped mapping step; the step that receives it unwraps
 * [value].
 */
class Wrapped(val value: Any?)

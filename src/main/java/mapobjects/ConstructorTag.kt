package mapobjects

/**
 * The last argument of some holder constructors, which only tells their signatures apart: the
 * constructor ignores it, so a caller may pass any object it has at hand, or null.
 */
typealias ConstructorTag = Any

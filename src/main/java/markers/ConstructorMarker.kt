package markers

/**
 * Marks a constructor overload: passed as null only to tell two constructors with otherwise
 * matching parameters apart, and never read.
 */
class ConstructorMarker private constructor()

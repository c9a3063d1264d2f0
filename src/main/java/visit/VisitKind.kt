package visit

/**
 * How a requested visit takes place: at the property, or virtually.
 */
enum class VisitKind {
    REAL,
    VIRTUAL
}

package A4

/** The comparator of several record kinds, the kind chosen at construction; under the name the crash report code uses. */
typealias ComparatorByKind = app.map.input.ComparatorByKind

package components

/** Owns a generated Hilt component, under the name the map screens use. */
typealias ComponentHolder = GeneratedComponentOwner

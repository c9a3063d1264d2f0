package app.mapping

/**
 * Maps the subway lines of the web service to the metro lines the metro screen draws; [kind]
 * names the mapper's role (23 for the metro lines).
 */
class MetroLinesMapper(val kind: Int)

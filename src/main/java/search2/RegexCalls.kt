package search2

/**
 * The first match of this regular expression in [input], null when there is none; the first
 * element of the sequence of all its matches.
 */
fun Regex.b(input: String): MatchResult? = find(input)

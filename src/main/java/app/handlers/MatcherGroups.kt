package app.handlers

import java.util.regex.Matcher

/** The first group of the next match, or null when nothing more matches. */
fun Matcher.firstGroup(): String? = if (find()) group(1) else null

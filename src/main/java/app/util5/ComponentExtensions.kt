package app.util5

import dagger.hilt.internal.GeneratedComponentManager

/** The component this holder holds, which may itself be a holder. */
fun GeneratedComponentManager<*>.component(): Any = generatedComponent()!!
